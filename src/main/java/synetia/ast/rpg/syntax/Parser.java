/*
 * Builds the syntax tree of an RPG source from a flat token array in a single pass, choosing a
 * handler from each token's line type. Each handler consumes a run of tokens and returns the index
 * of the last one it used, so the loop's i++ resumes at the first unconsumed token. Header
 * keywords, procedures, prototypes with their parameters, return values, files, includes, task
 * comments, documentation blocks and subroutines are added to the AST. The static lastPrototype
 * carries state between separate declaration runs. Once every token is consumed, documentation
 * blocks are attached to the nearest following fragment, and only then is buildFinished called.
 */
package synetia.ast.rpg.syntax;

import java.util.ArrayList;

import synetia.ast.rpg.AST;
import synetia.ast.rpg.File;
import synetia.ast.rpg.Parameter;
import synetia.ast.rpg.PositionalAbstractProgramFragment;
import synetia.ast.rpg.Procedure;
import synetia.ast.rpg.Program;
import synetia.ast.rpg.Prototype;
import synetia.ast.rpg.ReturnValue;
import synetia.ast.rpg.Subroutine;
import synetia.ast.rpg.Task;
import synetia.ast.rpg.iledocs.ILEDocs;
import synetia.ast.rpg.iledocs.ILEDocsBuilder;
import synetia.ast.rpg.token.Include;
import synetia.ast.rpg.token.Parenthesis;
import synetia.ast.rpg.token.SpecificationType;
import synetia.ast.rpg.token.control.Keyword;
import synetia.ast.rpg.tokenizer.Line;
import synetia.ast.rpg.tokenizer.LineType;
import synetia.ast.rpg.tokenizer.Token;

public class Parser {

	/**
	 * Prototype most recently opened by a PR declaration; later parameter lines are added to it
	 * until a DS, PI, S or C declaration clears it, even across separate runs of declaration
	 * lines.
	 */
	private static Prototype lastPrototype;
	
	public static void parse(final AST ast, final Token[] tokens) {
		ast.setProgram(new Program());
		// Reset here so a prototype left over from an earlier parse call cannot receive parameters
		// from this source.
		lastPrototype = null;
		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].getLine().getLineType().equals(LineType.Header)) {
				TokenManipulator.setFlags(tokens[i]);
				if (tokens[i] instanceof Keyword) {
					/* This is a header specification keyword, add it and all children as such. */
					Keyword keyword = ((Keyword) tokens[i]);
					// The keyword is added to the AST only after its child tokens have been
					// collected, and i jumps to the last of those children.
					i = processControlToken(keyword, i, tokens);
					ast.addControlKeyword(keyword);	
				}
			}  else if (tokens[i].getLine().getLineType().equals(LineType.Procedure)) {
				i = processProcedureTokens(ast, tokens[i], i, tokens);
			} else if (tokens[i].getLine().getLineType().equals(LineType.Comment)) {
				i = processCommentTokens(ast, tokens[i], i, tokens);
			} else if (tokens[i].getLine().getLineType().equals(LineType.Copy)) {
				i = processIncludes(ast, tokens[i], i, tokens);
			} else if (tokens[i].getLine().getLineType().equals(LineType.Include)) {
				i = processIncludes(ast, tokens[i], i, tokens);
			} else if (tokens[i].getLine().getLineType().equals(LineType.IledocsStart)) {
				i = processIledocsComments(ast, tokens[i], i, tokens);
			} else if (tokens[i].getLine().getLineType().equals(LineType.Declaration)) {
				i = processDeclarations(ast, tokens[i], i, tokens);
			} else if (tokens[i].getLine().getLineType().equals(LineType.File)) {
				i = processFiles(ast, tokens[i], i, tokens);
			} else if (isSubroutineBegin(tokens, i)) {
				if (isFreeFormatLine(tokens, i)) {
					// This keeps i + 1 inside the array; for example, with length 5 and i = 3 the
					// check 5 >= 5 passes and index 4 exists.
					if (tokens.length >= (i + 2)) {
						if (tokens[i].getLineNumber() == tokens[i + 1].getLineNumber()) {
							Subroutine subroutine = new Subroutine(tokens[i + 1].getData());
							subroutine.setStartLine(tokens[i].getLineNumber());
							ast.addSubroutine(subroutine);
							// Skips the name token so the loop does not examine it again.
							i++;
						}
					}
				} else {
					if (tokens[i].getLineNumber() == tokens[i - 1].getLineNumber()) {
						Subroutine subroutine = new Subroutine(tokens[i - 1].getData());
						subroutine.setStartLine(tokens[i].getLineNumber());
						ast.addSubroutine(subroutine);
					}
				}
			}
		}
		matchDocumentationToFragments(ast);
		ast.buildFinished();
	}

	/**
	 * BEGSR is matched ignoring case; in free format it must be the first token of its line, and
	 * in fixed format it must sit at position 26.
	 */
	private static boolean isSubroutineBegin(Token[] tokens, int i) {
		
		if (!tokens[i].getData().equalsIgnoreCase("BEGSR")) {
			return false;
		} else {
			if (isFreeFormatLine(tokens, i)) {
				return isFirstTokenInLine(tokens, i);
			} else {
				if (tokens[i].getPosition() == 26) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	private static boolean isFirstTokenInLine(Token[] tokens, int i) {
		// Identity comparison: true only when this exact token object is the first one the line
		// yields.
		return tokens[i].getLine().iterator().next() == tokens[i];
	}

	/**
	 * A 'C' or 'c' in the sixth column marks fixed format; blank lines and lines shorter than six
	 * characters count as free format.
	 */
	private static boolean isFreeFormatLine(Token[] tokens, int i) {
		Line line = tokens[i].getLine();
		String lineData = line.getData();
		if (!lineData.trim().isEmpty() && lineData.length() >= 6) {
			if (lineData.charAt(5) == 'C' || lineData.charAt(5) == 'c') {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Name tokens at positions 7 to 25 are concatenated (dots dropped) until a type code at
	 * position 24 or a field at 26 or later decides what they name. For example, "myProc" then PR
	 * makes a prototype; a following line "parm1" then "10A" at 33 adds parameter parm1 to it.
	 */
	private static int processDeclarations(final AST ast, Token startToken, int pos, final Token[] tokens) {
		
		int i = pos;
		int declarationLineNumber = -1;
		final StringBuilder name = new StringBuilder();
		
		Token token = null;
		boolean isProcedureInterface = false;
		int procedureInterfaceLine = 0;
		StringBuilder returnValueBuilder = new StringBuilder();
		
		while (i < tokens.length && tokens[i].getLine().getLineType() == LineType.Declaration) {
			
			token = tokens[i];

			/* If the previous declaration was a procedure interface and is now over we need 
			 * to add the complete return value to the existing procedure fragment. */
			if (isProcedureInterface && token.getLineNumber() != procedureInterfaceLine) {
				isProcedureInterface = false;
				procedureInterfaceLine = 0;
				if (ast.getProcedures().length > 0) {
					ast.getProcedures()[ast.getProcedures().length - 1].setReturnValue(new ReturnValue(returnValueBuilder.toString()));
				}
			}
			
			// Two-letter type codes at position 24: PR opens a prototype, DS and PI close any open
			// one.
			if (token.getPosition() == 24 && token.getData().length() == 2) {
				if (token.getData().equalsIgnoreCase("PR")) {
					if (name.length() > 0) {
						// A PR with no pending name creates nothing; the start line is the line of
						// the name's first token.
						lastPrototype = new Prototype(name.toString());
						ast.addPrototype(lastPrototype);
						name.setLength(0);
						lastPrototype.setStartLine(declarationLineNumber);
						declarationLineNumber = -1;
					}
				} else if (token.getData().equalsIgnoreCase("DS")) {
					name.setLength(0);
					lastPrototype = null;
				} else if (token.getData().equalsIgnoreCase("PI")) {
					isProcedureInterface = true;
					procedureInterfaceLine = token.getLineNumber();
					name.setLength(0);
					lastPrototype = null;
				}
			} else if (token.getPosition() == 24 && token.getData().length() == 1) {
				// Standalone (S) and constant (C) declarations also end the current prototype's
				// parameter list.
				if (token.getData().equalsIgnoreCase("S") || token.getData().equalsIgnoreCase("C")) {
					name.setLength(0);
					lastPrototype = null;
				}
			} else if (token.getPosition() >= 26 && token.getPosition() < 80) {
				
				if (token.getData().equals(".")) {
					/* Do Nothing */
				} else {
					/* Parse parameters. */
					if (isProcedureInterface) {
						// Inside a procedure interface, only positions 33 to 42 on the PI line
						// feed the return value text.
						if (token.getPosition() >= 33 && token.getPosition() <= 42) {
							returnValueBuilder.append(token.getData());
						}
					} else {
						// A pending name followed by a field is a parameter only while a prototype
						// is open; otherwise the name is discarded.
						if (name.length() > 0 && lastPrototype != null) {
							lastPrototype.addParameter(new Parameter(name.toString()));
						}
						name.setLength(0);
					}
				}
			} else if (token.getPosition() >= 7 && token.getPosition() < 80) {
				if (token.getData().equals(".")) {
					/* Do Nothing */
				} else {
					if (name.length() == 0) { declarationLineNumber = token.getLineNumber(); }
					name.append(token.getData());
				}
			}
			
			i++;
		}
		
		if (isProcedureInterface && returnValueBuilder.length() > 0 && ast.getProcedures().length > 0) {
			ast.getProcedures()[ast.getProcedures().length - 1].setReturnValue(new ReturnValue(returnValueBuilder.toString()));
		}
		
		// The loop stopped on the first non-declaration token or past the end, so stepping back
		// lets parse's i++ land on it.
		i--;
		return i;
	}
	
	private static int processFiles(final AST ast, Token startToken, int pos, final Token[] tokens) {
		
		int i = pos;

		/* Get the file name from the declaration. */
		String name = startToken.getData().replaceFirst("F", "");
		if (name.length() > 10) {
			name = name.substring(0, 10);
		}
		
		if (!name.isEmpty()) {
			File file = new File();
			file.setName(name);
			file.setStartLine(startToken.getLineNumber());
			ast.addFile(file);
		}
		
		i++;
		// Tokens on File lines are skipped until one at position 6, which is taken to start the
		// next file specification.
		while (i < tokens.length && tokens[i].getLine().getLineType() == LineType.File && tokens[i].getPosition() != 6) {
			i++;
		}
		
		i--;
		return i;
	}

	/**
	 * Collects the child tokens of a control keyword.
	 * 
	 * @param token  - The keyword token
	 * @param pos    - The position of the keyword token
	 * @param tokens - The tokens
	 * @return the position of the last token belonging to the keyword
	 */
	private static int processControlToken(final Token token, int pos, final Token[] tokens) {
		
		int i = pos;
		
		if (token instanceof Keyword) {
			Keyword keyword = ((Keyword) token);
			i++;
			// Collection stops at the next Keyword, at a token on a non-header line, or just after
			// a right parenthesis; SpecificationType tokens are skipped.
			while ((i < tokens.length) && (!(tokens[i] instanceof Keyword)) && (tokens[i].getLine().getLineType().equals(LineType.Header))) {
				if (!(tokens[i] instanceof SpecificationType)) {
					keyword.addChildren(tokens[i]);
					
					if ((tokens[i] instanceof Parenthesis)) {
						Parenthesis p = (Parenthesis) tokens[i];
						if (p.getType().equals(Parenthesis.Type.RIGHT)) {
							// With the keyword at 4 and ")" at 7, i becomes 8 here and the later
							// i-- returns 7, the parenthesis itself.
							i++;
							break;
						}
					}
				}
				
				i++;
			}
			
			i--;
		}
		
		return i;
	}
	
	/**
	 * Builds procedures from consecutive procedure specification tokens.
	 * 
	 * @param ast
	 * @param startToken - The first procedure token
	 * @param pos        - The position of the first procedure token
	 * @param allTokens  - All tokens
	 * @return the position of the last procedure token
	 */
	private static int processProcedureTokens(AST ast, Token startToken, int pos, final Token[] allTokens) {
		
		int i = pos;
		Token token = null;
		Procedure proc = null;
		
		StringBuilder procNameBuilder = new StringBuilder();
		String procName = "";
		boolean exported = false;
		int startLine = -1;

		while ((i < allTokens.length) && (allTokens[i].getLine().getLineType() == LineType.Procedure)) {
			
			token = allTokens[i];
			
			// A one-letter code at position 24: B fixes the name gathered so far, E closes the
			// procedure and clears the gathered state.
			if (token.getPosition() == 24 && token.getData().length() == 1) {
				if (token.getData().equalsIgnoreCase("B")) {
					procName = procNameBuilder.toString();
				} else if (token.getData().equalsIgnoreCase("E") && procName.length() > 0) {
					proc = new Procedure();
					proc.setName(procName);
					proc.setExported(exported);
					proc.setStartLine(startLine);
					proc.setEndLine(token.getLineNumber());
					ast.addProcedure(proc);
					procNameBuilder = new StringBuilder();
					exported = false;
					startLine = -1;
					procName ="";
				} else if (token.getData().equalsIgnoreCase("E") && ast.getProcedures().length > 0) {
					/* The procedure's B stood in an earlier run of P-specs, which has added it already. */
					ast.getProcedures()[ast.getProcedures().length - 1].setEndLine(token.getLineNumber());
					procNameBuilder = new StringBuilder();
					startLine = -1;
				}
			} else if (token.getPosition() >= 7 && token.getPosition() < 44) {
				// Name tokens lie at positions 7 to 43; the procedure's start line is that of the
				// first name token.
				if (startLine == -1) { startLine = token.getLineNumber(); }
				if (!token.getData().equals(".")) {
					procNameBuilder.append(token.getData());
				}
			} else if (token.getPosition() > 7 && token.getPosition() < 80) {
				if (token.getData().equalsIgnoreCase("EXPORT")) {
					exported = true;
				}
			}
			i++;
		}
		
		// A B with no E in this run still yields a procedure ending at this run's last token; a
		// later E updates that end line. A non-empty procName implies the loop ran, so token is
		// not null here.
		if (procName.length() > 0) {		
			proc = new Procedure();
			proc.setName(procName);
			proc.setExported(exported);
			proc.setStartLine(startLine);
			proc.setEndLine(token.getLineNumber());
			ast.addProcedure(proc);
		}
		
		i--;
		return i;
	}
	
	/**
	 * A comment counts as a task when its first space-separated word, upper-cased, is in
	 * Task.KEYWORDS; the rest of the text, trimmed, becomes the task text. Only this one token is
	 * consumed.
	 */
	private static int processCommentTokens(final AST ast, Token startToken, int pos, final Token[] allTokens) {

		final String data = startToken.getData();
		final String[] parts = data.split(" ");
		
		if (parts.length > 0 && Task.KEYWORDS.contains(parts[0].toUpperCase())) {
			Task task = new Task(ast, data.substring(parts[0].length()).trim(), parts[0]);
			task.setLineNumber(startToken.getLineNumber());
			ast.addTask(task);
		}
		
		return pos;
	}
	
	/**
	 * Serves both Copy and Include lines; an include is recorded only when its included file was
	 * resolved to a non-null value.
	 */
	private static int processIncludes(final AST ast, final Token token, int pos, final Token[] allTokens) {
		
		if (token instanceof Include) {
			if (((Include) token).getIncludedFile() != null) {
				ast.addInclude((Include) token);
			}
		}
		
		return pos;
	}
	
	/**
	 * Gathers the tokens of one documentation block across IledocsStart and Iledocs lines,
	 * dropping the start tag at position 6 and the line tag at position 7, and builds a single
	 * ILEDocs from them.
	 */
	private static int processIledocsComments(final AST ast, Token token, int pos, final Token[] allTokens) {
		
		ArrayList<Token> iledocsTokens = new ArrayList<Token>();
		Token t = null;
		
		int i = pos;
		
		for (i = pos; i < allTokens.length; i++) {
			
			t = allTokens[i];
			switch (t.getLine().getLineType()) {
			case IledocsStart:
				if (t.getData().equals(ILEDocs.ILEDOCS_START_TAG) && t.getPosition() == 6) {
					break;
				}
				iledocsTokens.add(t);
				break;
			case Iledocs:
				if (t.getData().equals(ILEDocs.ILEDOCS_TAG) && t.getPosition() == 7) {
					break;
				}
				iledocsTokens.add(t);
				break;
			default:
				if (!iledocsTokens.isEmpty()) {
					ast.addDocumentation(ILEDocsBuilder.build(iledocsTokens.toArray(new Token[iledocsTokens.size()])));
				}
				// The first token on another line type ends the block; stepping back lets parse
				// resume on that token.
				i--;
				return i;
			}
			
		}
		
		if (!iledocsTokens.isEmpty()) {
			ast.addDocumentation(ILEDocsBuilder.build(iledocsTokens.toArray(new Token[iledocsTokens.size()])));
		}
		// Reached only when the block runs to the end of the array, where i equals the length, so
		// this returns the last index.
		i--;
		return i;
	}
	
	private static void matchDocumentationToFragments(final AST ast) {
		
		final PositionalAbstractProgramFragment[] fragments = ast.getDocumentableFragments();
		if (fragments.length > 0) {
			PositionalAbstractProgramFragment matchedFragment = null;
			for (ILEDocs doc : ast.getDocumentation()) {
				if (!isMainProgramDocumentation(doc, ast)) {
					for (PositionalAbstractProgramFragment fragment : fragments) {
						if (!fragment.isDocumented()) {
							
							if (matchedFragment == null) {
								if (doc.getStartLine() < fragment.getStartLine()) {
									matchedFragment = fragment;
								}
							} else {
								if (doc.getStartLine() < fragment.getStartLine()) {
									// Keeps the candidate with the smaller distance below the
									// documentation's start line.
									if ((matchedFragment.getStartLine() - doc.getStartLine()) > (fragment.getStartLine() - doc.getStartLine())) {
										matchedFragment = fragment;
									}
								}
							}
						}
					}
				} else {
					matchedFragment = ast.getProgram();
				}
				
				if (matchedFragment != null && !matchedFragment.isDocumented()) {
					matchedFragment.setDocumentation(doc);
					doc.setDocumentedObject(matchedFragment);
				}
				
				matchedFragment = null;
			}
		}
	}
	
	private static boolean isMainProgramDocumentation(ILEDocs documentation, AST ast) {
		
		final Keyword[] hspecs = ast.getControlKeywords();
		// A block counts as the main program's only if it starts before the first header keyword;
		// with no header keywords this is never true.
		if (hspecs.length > 0 && documentation.getStartLine() < hspecs[0].getLineNumber()) {
			return true;
		}
		
		return false;
	}
	
}
