/*
 * Runs before the lexer and normalizes raw tokens per line type. On header lines, tokens left of
 * column 6 are dropped. On header and procedure lines, a token at column 6 longer than one
 * character is split into a one-character specification type at column 6 and the rest at column 7.
 * Tokens on the other listed line types are copied unchanged in order, and tokens on any unlisted
 * line type are dropped.
 */
package synetia.ast.rpg.lex;

import java.util.ArrayList;

import synetia.ast.rpg.tokenizer.LineType;
import synetia.ast.rpg.tokenizer.Token;

public class LexerPreprocessor 
{
	public static Token[] preprocessTokens(Token[] tokens) 
	{
		ArrayList<Token> tokenlist = new ArrayList<Token>();
		
		for (Token token : tokens) 
		{
			if (token.getLine().getLineType().equals(LineType.Header)) 
			{
				if (token.getPosition() >= 6) // Tokens before the specification type column are dropped
				{
					// For example "XYZ" at column 6 becomes "X" at column 6 and "YZ" at column 7,
					// so the lexer's column-6 test sees a single character.
					if (token.getPosition() == 6 && token.getData().length() > 1)
					{
						// The split tokens copy position, line number and line from the original,
						// but no parent is set on them.
						Token specToken = new Token(token.getData().substring(0, 1));
						specToken.setPosition(token.getPosition());
						specToken.setLineNumber(token.getLineNumber());
						specToken.setLine(token.getLine());
						tokenlist.add(specToken);
						
						Token keywordToken = new Token(token.getData().substring(1));
						keywordToken.setPosition(token.getPosition()+1);
						keywordToken.setLineNumber(token.getLineNumber());
						keywordToken.setLine(token.getLine());
						tokenlist.add(keywordToken);
					}
					else
						tokenlist.add(token);
				}
			}
			else
			if (token.getLine().getLineType().equals(LineType.Procedure)) 
			{
				// Procedure lines get the same column-6 split, but tokens before column 6 are
				// kept.
				if (token.getPosition() == 6 && token.getData().length() > 1)
				{
					Token specToken = new Token(token.getData().substring(0, 1));
					specToken.setPosition(token.getPosition());
					specToken.setLineNumber(token.getLineNumber());
					specToken.setLine(token.getLine());
					tokenlist.add(specToken);
					
					Token keywordToken = new Token(token.getData().substring(1));
					keywordToken.setPosition(token.getPosition()+1);
					keywordToken.setLineNumber(token.getLineNumber());
					keywordToken.setLine(token.getLine());
					tokenlist.add(keywordToken);
				}
				else
					tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.Comment))
			{
				// The remaining branches keep the token as is; a line type not tested here
				// produces no output.
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.Copy))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.Include))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.IledocsStart))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.Iledocs))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.IledocsEnd))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.Declaration))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.File))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.FreeForm))
			{
				tokenlist.add(token);
			}
			else
			if (token.getLine().getLineType().equals(LineType.Calculation))
			{
				tokenlist.add(token);
			}
		}
		
		// The output keeps the input order, with each split pair in the place of its source token.
		return tokenlist.toArray(new Token[tokenlist.size()]);
	}
}
