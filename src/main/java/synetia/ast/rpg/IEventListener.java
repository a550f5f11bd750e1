package synetia.ast.rpg;

public interface IEventListener
{
	/**
	 * @param event
	 *            The event
	 */
	public void astChanged(ASTEvent event);
}
