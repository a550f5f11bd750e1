package synetia.ast.rpg.iledocs;

/**
 * This class represents a link (\link) of an ILEDocs comment: the link
 * target and an optional description.
 */
public class Link {

	private String target;

	private String description;

	public Link(String target) {
		this.target = target;
	}

	public Link(String target, String description) {
		this.target = target;
		this.description = description;
	}

	public String getTarget() {
		return this.target;
	}

	/**
	 * Returns null if the link has no description.
	 */
	public String getDescription() {
		return this.description;
	}
}
