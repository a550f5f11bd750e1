/*
 * Holds one parsed ILEDocs comment as a map from Tag to value, which the builder fills through the
 * setters and add methods and which readers query through the getters. Tags that occur once keep a
 * String and are replaced by a later set; repeatable tags (revision, link, info, warning,
 * parameter) keep an ArrayList that each add call appends to in order. Getters never expose the
 * map: absent text comes back as an empty string and absent lists as a new empty array, except the
 * project, which comes back as null. The comment's source line range and the object it documents
 * sit in plain fields outside the map.
 */
package synetia.ast.rpg.iledocs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class represents an ILEDocs comment.
 *
 */
public class ILEDocs {

	/**
	 * The ILEDocs comment start tag
	 */
	public final static String ILEDOCS_START_TAG = "/**";

	/**
	 * The ILEDocs line tag
	 */
	public final static String ILEDOCS_TAG = "*";

	/**
	 * The ILEDocs comment end tag
	 */
	public final static String ILEDOCS_END_TAG = "*/";

	/**
	 * Each constant pairs the name returned by toString, the backslash keyword that the builder
	 * matches exactly and case-sensitively (REVISION is written "\rev", PARAMETER "\param"), and a
	 * line style that decides whether following lines continue the tag's content.
	 */
	public static enum Tag {
		AUTHOR("author", "\\author", KeywordLineStyle.SINGLE_LINE_STYLE),
		DATE("date", "\\date", KeywordLineStyle.SINGLE_LINE_STYLE),
		BRIEF("brief", "\\brief", KeywordLineStyle.SINGLE_LINE_STYLE),
		LINK("link", "\\link", KeywordLineStyle.MULTI_LINE_STYLE),
		DESCRIPTION("description", "\\description", KeywordLineStyle.MULTI_LINE_STYLE),
		REVISION("revision", "\\rev", KeywordLineStyle.MULTI_LINE_STYLE),
		TASK("task", "\\task", KeywordLineStyle.SINGLE_LINE_STYLE),
		CRITICAL("critical", "\\critical", KeywordLineStyle.SINGLE_LINE_STYLE),
		DEPRECATED("deprecated", "\\deprecated", KeywordLineStyle.MULTI_LINE_STYLE),
		RETURN("return", "\\return", KeywordLineStyle.MULTI_LINE_STYLE),
		PARAMETER("parameter", "\\param", KeywordLineStyle.MULTI_LINE_STYLE),
		WARNING("warning", "\\warning", KeywordLineStyle.MULTI_LINE_STYLE),
		INFO("info", "\\info", KeywordLineStyle.MULTI_LINE_STYLE),
		PROJECT("project", "\\project", KeywordLineStyle.SINGLE_LINE_STYLE);

		private final String name;
		private final String keyword;
		private final KeywordLineStyle style;

		private Tag(String name, String keyword, KeywordLineStyle style) {
			this.name = name;
			this.keyword = keyword;
			this.style = style;
		}

		String getName() {
			return this.name;
		}

		KeywordLineStyle getStyle() {
			return this.style;
		}

		String getKeyword() {
			return this.keyword;
		}
		
		public String toString() {
			return this.name;
		}

	}

	/**
	 * With SINGLE_LINE_STYLE a tag's content ends with its own line; with MULTI_LINE_STYLE the
	 * builder keeps appending lines that do not start with a backslash token.
	 */
	public enum KeywordLineStyle {
		MULTI_LINE_STYLE, SINGLE_LINE_STYLE
	}

	/**
	 * The value type depends on the key: String for scalar tags, Boolean.TRUE for CRITICAL, an
	 * ArrayList for repeatable tags; the unchecked casts below rely on each key only ever being
	 * written by its own setter or add method.
	 */
	private HashMap<Tag, Object> entries;

	/**
	 * Only written through setDocumentedObject; nothing in this class reads it.
	 */
	private Object documentedObject;

	/**
	 * Both line fields stay -1 until set, so -1 means the range is unknown.
	 */
	private int startLine;

	private int endLine;

	/**
	 * Constructor
	 */
	public ILEDocs() {
		this.entries = new HashMap<Tag, Object>();
		this.startLine = -1;
		this.endLine = -1;
	}

	/**
	 * A second call replaces the earlier text rather than appending to it.
	 */
	public void setBriefDescription(String brief) {
		this.entries.put(Tag.BRIEF, brief);
	}

	/**
	 * Returns "" when the tag was never set, so callers can test for emptiness instead of null.
	 */
	public String getBriefDescription() {
		return this.entries.containsKey(Tag.BRIEF) ? this.entries.get(Tag.BRIEF)
				.toString() : "";
	}

	public void setDescription(String description) {
		this.entries.put(Tag.DESCRIPTION, description);
	}

	public String getDescription() {
		return this.entries.containsKey(Tag.DESCRIPTION) ? this.entries.get(
				Tag.DESCRIPTION).toString() : "";
	}

	public void setAuthor(String author) {
		this.entries.put(Tag.AUTHOR, author);
	}

	public String getAuthor() {
		return this.entries.containsKey(Tag.AUTHOR) ? this.entries.get(
				Tag.AUTHOR).toString() : "";
	}

	public void setDate(String date) {
		this.entries.put(Tag.DATE, date);
	}

	public String getDate() {
		return this.entries.containsKey(Tag.DATE) ? this.entries.get(Tag.DATE)
				.toString() : "";
	}

	/**
	 * The list is created on first use and stored in the map, so later calls append to that same
	 * list and the revisions keep their insertion order.
	 */
	@SuppressWarnings("unchecked")
	public void addRevision(Revision revision) {
		List<Revision> revisions = null;

		if (this.entries.containsKey(Tag.REVISION)) {
			revisions = (List<Revision>) this.entries.get(Tag.REVISION);
		} else {
			revisions = new ArrayList<Revision>();
			this.entries.put(Tag.REVISION, revisions);
		}

		revisions.add(revision);
	}

	@SuppressWarnings("unchecked")
	public void addLink(Link link) {
		List<Link> links = null;

		if (this.entries.containsKey(Tag.LINK)) {
			links = (List<Link>) this.entries.get(Tag.LINK);
		} else {
			links = new ArrayList<Link>();
			this.entries.put(Tag.LINK, links);
		}

		links.add(link);
	}

	@SuppressWarnings("unchecked")
	public Revision[] getRevisions() {
		if (this.entries.containsKey(Tag.REVISION)) {
			List<Revision> revisions = (List<Revision>) this.entries
					.get(Tag.REVISION);
			return revisions.toArray(new Revision[revisions.size()]);
		}

		return new Revision[0];
	}

	@SuppressWarnings("unchecked")
	public Link[] getLinks() {
		if (this.entries.containsKey(Tag.LINK)) {
			List<Link> links = (List<Link>) this.entries.get(Tag.LINK);
			return links.toArray(new Link[links.size()]);
		}

		return new Link[0];
	}

	public void setTask(String task) {
		this.entries.put(Tag.TASK, task);
	}

	public String getTask() {
		return this.entries.containsKey(Tag.TASK) ? this.entries.get(Tag.TASK)
				.toString() : "";
	}

	/**
	 * Passing false does nothing: criticality is marked only by the key being present, so once set
	 * to true it cannot be cleared here.
	 */
	public void setCritical(boolean critical) {
		if (critical)
			this.entries.put(Tag.CRITICAL, Boolean.TRUE);
	}

	public boolean isCritical() {
		return this.entries.containsKey(Tag.CRITICAL);
	}

	public void setDeprecated(String description) {
		this.entries.put(Tag.DEPRECATED, description);
	}

	/**
	 * True whenever the tag was set, even if the deprecation text is empty.
	 */
	public boolean isDeprecated() {
		return this.entries.containsKey(Tag.DEPRECATED);
	}

	public String getDeprecatedDescription() {
		return this.entries.containsKey(Tag.DEPRECATED) ? this.entries.get(
				Tag.DEPRECATED).toString() : "";
	}

	@SuppressWarnings("unchecked")
	public void addInfo(String info) {
		List<String> infos = null;

		if (this.entries.containsKey(Tag.INFO)) {
			infos = (List<String>) this.entries.get(Tag.INFO);
		} else {
			infos = new ArrayList<String>();
			this.entries.put(Tag.INFO, infos);
		}

		infos.add(info);
	}

	@SuppressWarnings("unchecked")
	public String[] getInfos() {
		if (this.entries.containsKey(Tag.INFO)) {
			List<String> infos = (List<String>) this.entries.get(Tag.INFO);
			return infos.toArray(new String[infos.size()]);
		}

		return new String[0];
	}

	@SuppressWarnings("unchecked")
	public void addWarning(String warning) {
		List<String> warnings = null;

		if (this.entries.containsKey(Tag.WARNING)) {
			warnings = (List<String>) this.entries.get(Tag.WARNING);
		} else {
			warnings = new ArrayList<String>();
			this.entries.put(Tag.WARNING, warnings);
		}

		warnings.add(warning);
	}

	@SuppressWarnings("unchecked")
	public String[] getWarnings() {
		if (this.entries.containsKey(Tag.WARNING)) {
			List<String> warnings = (List<String>) this.entries
					.get(Tag.WARNING);
			return warnings.toArray(new String[warnings.size()]);
		}

		return new String[0];
	}

	@SuppressWarnings("unchecked")
	public void addParameterDescription(String parameterDescription) {
		List<String> parameters = null;

		if (this.entries.containsKey(Tag.PARAMETER)) {
			parameters = (List<String>) this.entries.get(Tag.PARAMETER);
		} else {
			parameters = new ArrayList<String>();
			this.entries.put(Tag.PARAMETER, parameters);
		}

		parameters.add(parameterDescription);
	}

	@SuppressWarnings("unchecked")
	public String[] getParameterDescriptions() {
		if (this.entries.containsKey(Tag.PARAMETER)) {
			List<String> parameters = (List<String>) this.entries
					.get(Tag.PARAMETER);
			return parameters.toArray(new String[parameters.size()]);
		}

		return new String[0];
	}

	@SuppressWarnings("unchecked")
	public String getParameterDescription(int parameter) {
		if (!this.entries.containsKey(Tag.PARAMETER)) {
			return "";
		}

		List<String> parameters = (List<String>) this.entries.get(Tag.PARAMETER);
		if (parameters.size()-1 >= parameter) {
			return parameters.get(parameter);
		}

		return "";
	}

	public void setReturnValueDescription(String returnValueDescription) {
		this.entries.put(Tag.RETURN, returnValueDescription);
	}

	/**
	 * Like the other text getters, this falls back to "" when the tag is absent.
	 */
	public String getReturnValueDescription() {
		if (this.entries.containsKey(Tag.RETURN)) {
			return this.entries.get(Tag.RETURN).toString();
		}

		return "";
	}

	public void setDocumentedObject(Object documentedObject) {
		this.documentedObject = documentedObject;
	}

	public Object getDocumentedObject() {
		return this.documentedObject;
	}

	public void setStartLine(int line) {
		this.startLine = line;
	}

	public int getStartLine() {
		return this.startLine;
	}

	public void setEndLine(int line) {
		this.endLine = line;
	}

	public int getEndLine() {
		return this.endLine;
	}

	public void setProject(String project) {
		this.entries.put(Tag.PROJECT, project);
	}

	/**
	 * Unlike the other text getters, this returns null rather than "" when no project was set.
	 */
	public String getProject() {
		return this.entries.containsKey(Tag.PROJECT) ? this.entries.get(
				Tag.PROJECT).toString() : null;
	}
}
