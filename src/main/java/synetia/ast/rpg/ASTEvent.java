package synetia.ast.rpg;

/**
 * Encapsulation of modification events in the AST.
 */
public class ASTEvent {
    public enum EventType {
        /**
         * The type if the AST build is finished.
         */
        BUILD_FINISHED;
    }

    private EventType type = null;

    /**
     * Build a new AST event.
     *
     * @param type the type of this event.
     */
    public ASTEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
