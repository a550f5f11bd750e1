package synetia.ast.rpg.iledocs;

/**
 * This class represents a revision (\rev) of an ILEDocs comment: the date
 * and the author from the tag's first line, and the following lines as the
 * description.
 */
public class Revision {

	private String date;

	private String author;

	private String description;

	public Revision() {
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return this.date;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return this.author;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns null if the revision has no description.
	 */
	public String getDescription() {
		return this.description;
	}
}
