/*
 * Turns the tokens of one ILEDocs comment into an ILEDocs object in a single pass. The first token
 * of each source line decides what that line belongs to: a known keyword starts a new tag, an
 * unknown backslash token ends the current tag and drops its line, and any other line either
 * continues a multi-line tag or starts a description. Text is gathered in one StringBuilder and
 * flushed through add whenever a tag ends and once more after the loop. add hands the text to the
 * matching ILEDocs setter, and revision text is further split into date, author and description by
 * buildRevision.
 */
package synetia.ast.rpg.iledocs;

import java.util.ArrayList;
import java.util.List;

import synetia.ast.rpg.iledocs.ILEDocs.KeywordLineStyle;
import synetia.ast.rpg.iledocs.ILEDocs.Tag;
import synetia.ast.rpg.tokenizer.Token;
import synetia.ast.rpg.tokenizer.Tokenizer;

/**
 * This class builds an ILEDocs comment from a token list.
 */
public class ILEDocsBuilder {

	/**
	 * Builds an ILEDocs comment object from the supplied token list.
	 * 
	 * @param tokens
	 *            the token list
	 * @return the new ILEDocs comment object
	 */
	public static ILEDocs build(Token[] tokens) {
		// The token array must be non-empty, because the comment's line range is read from the
		// first and last tokens.
		ILEDocs comment = new ILEDocs();

		comment.setStartLine(tokens[0].getLineNumber());
		comment.setEndLine(tokens[tokens.length - 1].getLineNumber());

		Tag currentTag = null;
		// Starting at -1 makes the first token count as the start of a new line.
		int lineNumber = -1;
		boolean ignore = false;
		Token lastToken = null;
		List<Token> tagTokens = new ArrayList<Token>();

		StringBuilder content = new StringBuilder();

		for (Token token : tokens) {

			// the token might be in a new line
			if (lineNumber != token.getLineNumber()) {
				ignore = false;

				// The keyword token itself is never added to the content; it only closes any
				// pending tag and selects the new one.
				if (ILEDocsBuilder.isKeyword(token.getData())) {
					// the end of the old block is reached
					if (currentTag != null) {
						ILEDocsBuilder.add(comment, currentTag, content
								.toString(), tagTokens);
						currentTag = null;
						content.setLength(0);

						tagTokens.clear();
					}

					// keyword found
					currentTag = ILEDocsBuilder.getTag(token.getData());

				} else if (token.getData().startsWith("\\")) {
					// unknown tag ... but it still might be a tag
					ignore = true;

					// the end of the old block is reached
					if (currentTag != null) {
						// Everything else on this line is skipped through the ignore flag, which
						// is reset at the start of the next line.
						ILEDocsBuilder.add(comment, currentTag, content
								.toString(), tagTokens);
						currentTag = null;
						content.setLength(0);

						tagTokens.clear();
					}

				} else if (currentTag != null
						&& currentTag.getStyle() == KeywordLineStyle.MULTI_LINE_STYLE) {
					// content of the current tag
					ILEDocsBuilder.addContent(content, token, lastToken);
					// tagTokens collects each appended token, so for "\rev d1 a1" on one line
					// followed by "fixed bug" it holds d1, a1, fixed, bug; its first line ends with
					// a1, which is all buildRevision reads from it.
					tagTokens.add(token);
				} else {

					// the end of the old block is reached
					if (currentTag != null) {
						ILEDocsBuilder.add(comment, currentTag, content
								.toString(), tagTokens);
						currentTag = null;
						content.setLength(0);

						tagTokens.clear();
					}

					// no keyword found ... the default is the description tag
					currentTag = Tag.DESCRIPTION;
					// This is reached when no tag is open or the open tag is single-line, so a
					// plain line after "\brief x" starts a new DESCRIPTION; because setDescription
					// replaces its value, a later description block overwrites an earlier one.
					ILEDocsBuilder.addContent(content, token, lastToken);
					tagTokens.add(token);
				}

				// update the line number
				lineNumber = token.getLineNumber();
			} else {

				// Same-line tokens after an unknown backslash tag are dropped; all others join the
				// current content.
				if (!ignore) {
					// content of the current tag
					ILEDocsBuilder.addContent(content, token, lastToken);
					tagTokens.add(token);
				}
			}

			// Updated last so that addContent sees the previous token rather than the current one.
			lastToken = token;
		}

		// If a tag is in progress, then save it
		if (currentTag != null) {
			// The final tag has no following keyword to close it, so it is flushed here.
			add(comment, currentTag, content.toString(), tagTokens);
		}

		return comment;
	}

	/**
	 * Appends the token data to the content, inserting a separating
	 * whitespace where needed.
	 * 
	 * @param content
	 * @param token
	 * @param lastToken
	 */
	private static void addContent(final StringBuilder content,
			final Token token, final Token lastToken) {
		// special character --> no whitespace placed
		if (token.getData().length() == 1 && Tokenizer.DELIMITER.contains(token.getData())) {
			// whitespace needed ?
			if (lastToken.getLineNumber() != token.getLineNumber()) {
				// A punctuation token from the set " ():.;'" gets a space only when it begins a
				// new line or a gap separates it from the previous token: after "foo" at position
				// 10 (end 13), "(" at 13 gets no space and "(" at 14 gets one.
				content.append(" ");
			}
			// check the position
			else if (token.getPosition() > (lastToken.getData().length() + lastToken
					.getPosition())) {
				content.append(" ");
			}
		}
		// next to a special character --> no whitespace placed
		else if (lastToken!=null && lastToken.getData().length() == 1
				&& Tokenizer.DELIMITER.contains(lastToken.getData())) {
			// whitespace needed ?
			if (lastToken.getLineNumber() != token.getLineNumber()) {
				// The same gap test applies to a token that follows punctuation, so "(" ending at
				// 14 followed by "x" at 14 gives "foo(x".
				content.append(" ");
			}
			// check the position
			else if (token.getPosition() > (lastToken.getData().length() + lastToken
					.getPosition())) {
				content.append(" ");
			}
		}
		// normal token
		else {
			// check if whitespace is needed
			if (content.length() > 0) {
				// Ordinary tokens are always separated by one space, except at the very start of
				// the content.
				content.append(" ");
			}
		}

		// always append the content
		content.append(token.getData());
	}

	/**
	 * Checks if the token describes a ILEDocs keyword.
	 * 
	 * @param token
	 *            the token
	 * @return true if the token is a keyword
	 */
	private static boolean isKeyword(String token) {
		// Matches the whole token text exactly against each Tag keyword, so "\Author" or
		// "\revision" count as unknown tags.
		for (Tag tag : Tag.values()) {
			if (tag.getKeyword().equals(token)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the ILEDocs tag for the given token.
	 * 
	 * @param token
	 *            the token
	 * @return the ILEDocs tag
	 */
	private static Tag getTag(String token) {
		for (Tag tag : Tag.values()) {
			if (tag.getKeyword().equals(token)) {
				return tag;
			}
		}

		// Only reached for unknown text; build calls this only after isKeyword has returned true.
		return null;
	}

	/**
	 * Adds the given content to the ILEDocs object using the given tag.
	 * 
	 * @param iledocs
	 *            the ILEDocs object
	 * @param tag
	 *            the tag
	 * @param content
	 *            the content
	 * @param tagTokens
	 */
	private static void add(ILEDocs iledocs, Tag tag, String content,
			List<Token> tagTokens) {
		// Scalar tags go to setters that overwrite, so a repeated "\author" keeps only the last
		// one; repeatable tags are appended.
		switch (tag) {
		case AUTHOR:
			iledocs.setAuthor(content);
			break;
		case DATE:
			iledocs.setDate(content);
			break;
		case BRIEF:
			iledocs.setBriefDescription(content);
			break;
		case LINK:
			// check the link pattern
			String[] parts = content.split(" ", 2);

			// Only the first space splits the text: "a b c" gives Link("a", "b c"), and text with
			// no space gives a single-argument Link.
			if (parts.length == 1) {
				iledocs.addLink(new Link(parts[0]));
			} else if (parts.length == 2) {
				iledocs.addLink(new Link(parts[0], parts[1]));
			}

			break;
		case DESCRIPTION:
			iledocs.setDescription(content);
			break;
		case REVISION:
			Revision rev = buildRevision(content, tagTokens);
			// A revision that could not be parsed is dropped without any report.
			if (rev != null) {
				iledocs.addRevision(rev);
			}
			break;
		case PROJECT:
			iledocs.setProject(content);
			break;
		case TASK:
			iledocs.setTask(content);
			break;
		case CRITICAL:
			// Any text after "\critical" is discarded; only the flag is kept.
			iledocs.setCritical(true);
			break;
		case DEPRECATED:
			iledocs.setDeprecated(content);
			break;
		case RETURN:
			iledocs.setReturnValueDescription(content);
			break;
		case PARAMETER:
			iledocs.addParameterDescription(content);
			break;
		case WARNING:
			iledocs.addWarning(content);
			break;
		case INFO:
			iledocs.addInfo(content);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a revision from the tag content: the first line holds the date
	 * and the author, the rest is the description.
	 * 
	 * @param content
	 * @param tagTokens
	 * @return the revision or null
	 */
	private static Revision buildRevision(String content, List<Token> tagTokens) {

		Revision rev = new Revision();

		// Rejects a revision with no recorded tokens before retrieveLastTokenOfFirstLine, which
		// needs at least one element.
		if (tagTokens == null || tagTokens.isEmpty()) {
			return null;
		}

		Token lastTokenOfFirstLine = retrieveLastTokenOfFirstLine(tagTokens);

		if (lastTokenOfFirstLine == null) {
			return null;
		}

		// The end of the first line is where the first match of that line's last token ends in the
		// content: for "d1 a1 fixed bug" with last token "a1", 3 + 2 = 5, giving first line "d1
		// a1" and description " fixed bug" with its leading space kept.
		int firstLineEnd = content.indexOf(lastTokenOfFirstLine.getData())
				+ lastTokenOfFirstLine.getData().length();

		String firstLine = firstLineEnd == content.length() ? content : content.substring(0, firstLineEnd);
		// The description is null, not "", when the whole content fits on the first line.
		String revisionDescription = firstLineEnd == content.length() ? null
				: content.substring(firstLineEnd);

		// The first word becomes the date and the rest of the first line the author, so "d1 a1 a2"
		// yields author "a1 a2".
		String[] revHead = firstLine.split(" ", 2);

		if (revHead.length == 1) {
			rev.setDate(revHead[0]);
		} else if (revHead.length == 2) {
			rev.setDate(revHead[0]);
			rev.setAuthor(revHead[1]);
		}

		rev.setDescription(revisionDescription);

		return rev;
	}

	private static Token retrieveLastTokenOfFirstLine(List<Token> tagTokens) {
		// Walks tokens only while they share the first token's line, so the result is the last
		// token before the first line break.
		int lineNumber = tagTokens.get(0).getLineNumber();
		Token lastToken = null;
		for (Token token : tagTokens) {
			if (token.getLineNumber() != lineNumber) {
				break;
			}

			lastToken = token;
		}

		return lastToken;
	}

}
