/*
 * Turns source text into a flat array of tokens that carry 1-based line numbers and columns. Each
 * line is split into tokens and classified by fixed-column rules, using the previous line's type
 * and a free-form flag carried from line to line. The tokens are then attached to a Line object.
 * Tokenizing stops at the first line that starts with **CTDATA.
 */
package synetia.ast.rpg.tokenizer;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Tokenizer {
	/**
	 * StringTokenizer is told to return these characters as tokens too. Spaces are dropped later,
	 * but the other characters survive as tokens.
	 */
	public static final String DELIMITER = " ():.;'";

    public static Token[] tokenize(String code) {
    	ArrayList<Token> tokenList = new ArrayList<Token>();
    	
        String[] lines = splitCode(code);
		LineType lastLineType = null;
		boolean freeForm = false;
		
		// The first line starting with "**CTDATA", in any case, ends the loop, so it and every
		// line after it produce no tokens.
		for (int i=0;i<lines.length && !(lines[i].startsWith("**") && lines[i].toUpperCase().startsWith("**CTDATA"));i++) {
			Token[] tokens = splitLine(lines[i], i+1);
			Line line = new Line(i+1);
        	// Classification sees an upper-cased copy, so "/free" or a lowercase 'h' in the form
        	// column still match.
        	line.setLineType(determineLineType(lines[i].toUpperCase(), lastLineType, freeForm));
        	line.setData(lines[i]);
			for (Token token:tokens) {
    			token.setLine(line);
    			line.addToken(token);
    			tokenList.add(token);
			}
			
			lastLineType = line.getLineType();
			
			// The free-form flag changes only after the current line is classified, so the /FREE
			// line is FreeFormStart and only the following line sees freeForm true.
			if (!freeForm && lastLineType.equals(LineType.FreeFormStart)) {
				freeForm = true;
			} else if (freeForm && lastLineType.equals(LineType.FreeFormEnd)) {
				freeForm = false;
			}
        }
        
        return tokenList.toArray(new Token[tokenList.size()]);
    }
	
	public static String[] splitCode(String code) {
		// Splits on "\n" only. A trailing "\r" stays on the line and splitLine later drops it as
		// whitespace. Trailing empty lines are removed by String.split.
		return code.split("\n");
	}
	
	public static Token[] splitLine(String line, int lineNumber) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		
		// While concatingString is true, every piece is gathered into temp, spaces and delimiters
		// included, until the closing apostrophe.
		boolean concatingString = false;
		StringBuilder temp = new StringBuilder();
		
		// Holds a 1-based column that grows by the length of every piece, skipped spaces included,
		// so token positions match source columns.
		int position = 1;
		int tempPosition = -1;

		StringTokenizer tokenizer = new StringTokenizer(line, DELIMITER + "\n" + "\r", true);

		while (tokenizer.hasMoreTokens()) {
			String tokenData = tokenizer.nextToken();
			
			if (concatingString && !tokenData.equals("'")) {
				temp.append(tokenData);
				if (tempPosition==-1) {
					tempPosition = position;
				}

			} else if (tokenData.equals("'")) {
				concatingString = !concatingString;
				if (concatingString) {
					Token token = new Delimiter(tokenData);
					token.setPosition(position);
					token.setLineNumber(lineNumber);
					tokens.add(token);
				} else {
					Token token = new Token(temp.toString());
					token.setPosition(tempPosition);
					token.setLineNumber(lineNumber);
					tokens.add(token);
					temp.setLength(0);
					tempPosition = -1;
					token = new Delimiter(tokenData);
					token.setPosition(position);
					token.setLineNumber(lineNumber);
					tokens.add(token);
				}
				
			} else if (!tokenData.trim().isEmpty()) {
				Token token = new Token(tokenData);
				token.setPosition(position);
				token.setLineNumber(lineNumber);
				tokens.add(token);
				
			}
			
			position += tokenData.length();
		}
		
		return tokens.toArray(new Token[tokens.size()]);
	}
    
    /**
     * Indexes are 0-based, so index 5 is column 6, the form-type column. Branch order decides
     * ties: a '*' at index 6 makes a comment even when index 5 holds a spec letter.
     */
    private static LineType determineLineType(String line, LineType lastLineType, boolean freeForm) {
    	LineType type = LineType.Empty;
    	
		// A line shorter than 6 characters has no form column. It continues free-form or ILEdocs
		// context, or is Empty.
		if (line.length()<6) {
			if (lastLineType==LineType.FreeFormStart || lastLineType==LineType.FreeForm) {
				type = LineType.FreeForm;
			} else if (lastLineType==LineType.IledocsStart || lastLineType==LineType.Iledocs) {
				type = LineType.Iledocs;
			} else {
				if (freeForm) {
					type = LineType.FreeForm;
				} else {
					type = LineType.Empty;
				}
			}
			
		} else if (line.length()>=8 && line.substring(5, 8).equals("/**")) {
			type = LineType.IledocsStart;
		} else if (line.length()>=8 && line.substring(6, 8).equals("*/")) {
			type = LineType.IledocsEnd;
		} else if (line.length()>=7 && line.charAt(6)=='*') {
			if (lastLineType==LineType.IledocsStart || lastLineType==LineType.Iledocs) {
				type = LineType.Iledocs;
			} else {
				type = LineType.Comment;				
			}
		} else if (line.length()>=6 && line.charAt(5)==' ' && line.substring(6).trim().startsWith("//")) {
			type = LineType.Comment;
		} else if (line.length()>=6 && line.charAt(5)=='H') {
			type = LineType.Header;
		} else if (line.length()>=6 && line.charAt(5)=='F') {
			type = LineType.File;
		} else if (line.length()>=6 && line.charAt(5)=='D') {
			type = LineType.Declaration;
		} else if (line.length()>=6 && line.charAt(5)=='I') {
			type = LineType.Input;
		} else if (line.length()>=6 && line.charAt(5)=='O') {
			type = LineType.Output;
		} else if (line.length()>=6 && line.charAt(5)=='P') {
			type = LineType.Procedure;
		} else if (line.length()>=6 && line.charAt(5)=='C') {
			type = LineType.Calculation;
		} else if (line.length()>=11 && line.substring(6, 11).equals("/COPY")) {
			type = LineType.Copy;
		} else if (freeForm && line.trim().startsWith("/COPY")) {
			type = LineType.Copy;
		} else if (line.length()>=14 && line.substring(6, 14).equals("/INCLUDE")) {
			type = LineType.Include;
		} else if (freeForm && line.trim().startsWith("/INCLUDE")) {
			type = LineType.Include;
		} else if (line.length()>=11 && line.substring(6, 11).equals("/FREE")) {
			type = LineType.FreeFormStart;
		} else if (line.length()>=15 && line.substring(6, 15).equals("/END-FREE")) {
			type = LineType.FreeFormEnd;
		} else if (line.length()>=8 && line.substring(5, 7).equals(" /") && line.charAt(7)!='/') {
			// Präcompiler-Anweisung
			type = LineType.CompilerDirective;
		} else if (line.trim().length()>=8 && !line.substring(7).startsWith("//")) {	// Freieform Zeile (prüfen ob in der ersten Spalte der Freieform-Zeile ein Kommentar (//) beginnt)
			type = LineType.FreeForm;
		} else {
			if (lastLineType==LineType.FreeFormStart || lastLineType==LineType.FreeForm) {
				type = LineType.FreeForm;
			} else {
				if (freeForm) {
					type = LineType.FreeForm;
				} 
				else {
					// Outside free-form context, any non-blank text after index 8 still counts as
					// FreeForm. Otherwise the line is Empty.
					if (line.length()>=8 && !line.substring(8).trim().isEmpty()) {
						type = LineType.FreeForm;
					}
					else {
						type = LineType.Empty;
					}
				}
	    	}
		}
		
		return type;
    }

}
