/*
 * Turns a flat array of raw tokens into typed tokens in one pass, choosing the type from the line
 * type of each token's line and, on header lines, from the token's text and column position. Some
 * branches move the loop index themselves. String literals, whole comment lines, trailing
 * procedure comments and copy/include directives each consume several raw tokens, emit one merged
 * token, and then step back so the outer loop resumes on the next line. Date and time separators
 * are merged into the token emitted just before them. Tokens on the other listed line types pass
 * through unchanged, and tokens on any unlisted line type are dropped.
 */
package synetia.ast.rpg.lex;

import java.util.ArrayList;

import synetia.ast.rpg.ControlParameters;
import synetia.ast.rpg.Helper;
import synetia.ast.rpg.token.CharacterString;
import synetia.ast.rpg.token.Comment;
import synetia.ast.rpg.token.Include;
import synetia.ast.rpg.token.Parenthesis;
import synetia.ast.rpg.token.SpecificationType;
import synetia.ast.rpg.token.UnknownToken;
import synetia.ast.rpg.token.control.Keyword;
import synetia.ast.rpg.token.control.Parameter;
import synetia.ast.rpg.token.control.ParameterSeparator;
import synetia.ast.rpg.tokenizer.LineType;
import synetia.ast.rpg.tokenizer.Token;

public class Lexer
{
    public static Token[] scan(Token[] tokens)
    {
        ArrayList<Token> tokenlist      = new ArrayList<Token>();
        // Holds the token emitted by the previous iteration, or null if that iteration emitted
        // nothing; the date/time separator branches read it and may remove it from the output
        // list.
        Token            lastAddedToken = null;
        Token            token          = null;
        
        // The body can advance i itself, so the loop's own i++ is not the only step.
        for(int i=0 ; i<tokens.length ; i++)
        {
            if (tokens[i].getLine().getLineType().equals(LineType.Header))
            {
                // Column 6 is tested first, so a one-character specification type at that position
                // is never taken for a keyword, number or parenthesis.
                if (tokens[i].getPosition() == 6)
                {
                    token = new SpecificationType(tokens[i]);
                }
                else
                if (tokens[i].getData().equals("("))
                {
                    token = new Parenthesis(tokens[i]);
                }
                else
                if (tokens[i].getData().equals(")"))
                {
                    token = new Parenthesis(tokens[i]);
                }
                else
                if (tokens[i].getData().equals("'"))
                {
                    // Collects every raw token from the opening quote up to the closing quote, or
                    // to the end of the array, into one literal with no separators; for example
                    // "'", "ab", "'" becomes "'ab'".
                    boolean running = true;
                    Token   start   = tokens[i];
                    StringBuilder text = new StringBuilder();
                    
                    text.append(tokens[i].getData());
                    
                    while(running && i + 1 < tokens.length)
                    {
                        i++;
                        
                        if (tokens[i].getData().equals("'"))
                        {
                            // A quote whose preceding token ends in a backslash does not close the
                            // literal, so "'", "a\\", "'", "b", "'" gives the single literal
                            // "'a\\'b'".
                            if (i > 0 && tokens[i-1].getData().endsWith("\\"))
                                running = true;
                            else
                                running = false;
                            
                            text.append(tokens[i].getData());
                            continue;
                        }
                        
                        text.append(tokens[i].getData());
                    }
                    
                    // The merged literal takes its line, line number, parent and position from the
                    // opening quote.
                    Token stringToken = new Token(text.toString());
                    
                    stringToken.setLine(start.getLine());
                    stringToken.setLineNumber(start.getLineNumber());
                    stringToken.setParent(start.getParent());
                    stringToken.setPosition(start.getPosition());
                    
                    token = new CharacterString(stringToken);
                }
                else
                if (Keyword.keywords.containsKey(tokens[i].getData().toUpperCase()))
                {
                    // Keyword lookup is case-insensitive, because both the test and the type
                    // lookup upper-case the token text.
                    token = new Keyword(tokens[i]);
                    ((Keyword)token).setType(Keyword.keywords.get(tokens[i].getData().toUpperCase()));
                }
                else
                if (ControlParameters.parameters.containsValue(tokens[i].getData().toUpperCase()) ||
                    ControlParameters.dateformats.contains(tokens[i].getData().toUpperCase()) ||
                    ControlParameters.timeformats.contains(tokens[i].getData().toUpperCase()))
                {
                    token = new Parameter(tokens[i]);
                }
                else
                if (Helper.isNumber(tokens[i].getData()))
                {
                    token = new synetia.ast.rpg.token.Number(tokens[i]);
                }
                else
                if (ControlParameters.dateformatSeparators.contains(tokens[i].getData()) && ControlParameters.dateformats.contains(lastAddedToken.getData().toUpperCase()))
                {
                	Token t = new Token(lastAddedToken.getData() + tokens[i].getData());
                	
                	t.setLine(lastAddedToken.getLine());
                	t.setLineNumber(lastAddedToken.getLineNumber());
                	t.setParent(lastAddedToken.getParent());
                	t.setPosition(lastAddedToken.getPosition());
                	
                	token = new Parameter(t);

                	// The earlier parameter is removed so that only the merged token stays in the
                	// output; the same object was added by the previous iteration.
                	tokenlist.remove(lastAddedToken);
				}
                else
                if (ControlParameters.timeformatSeparators.contains(tokens[i].getData()) && ControlParameters.timeformats.contains(lastAddedToken.getData().toUpperCase()))
                {
                	Token t = new Token(lastAddedToken.getData() + tokens[i].getData());
                	
                	t.setLine(lastAddedToken.getLine());
                	t.setLineNumber(lastAddedToken.getLineNumber());
                	t.setParent(lastAddedToken.getParent());
                	t.setPosition(lastAddedToken.getPosition());
                	
					token = new Parameter(t);

                	tokenlist.remove(lastAddedToken);
                }
                else
                if (tokens[i].getData().equals(":"))
                {
                	token = new ParameterSeparator(tokens[i]);
                }
                else
                	token = new UnknownToken(tokens[i]);
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.Procedure))
            {
                // On procedure lines only the column decides the type: column 6 is the
                // specification type, columns below 80 become character strings, and anything from
                // 80 on starts a trailing comment.
                if (tokens[i].getPosition() == 6)
                    token = new SpecificationType(tokens[i]);
                else
                if (tokens[i].getPosition() < 80)
                    token = new CharacterString(tokens[i]);
                else
                {
                    // Joins the remaining tokens of this line with single spaces into one comment,
                    // skipping a leading comment marker; for example "X", "Y" after the marker
                    // becomes "X Y".
                    int          commentLineNumber = tokens[i].getLineNumber();
                    StringBuilder commentText       = new StringBuilder();
                    
                    Token commentToken = tokens[i];

                    if (Comment.COMMENT_START.contains(tokens[i].getData()))
                        i++;

                    while(i < tokens.length && tokens[i].getLineNumber() == commentLineNumber)
                    {
                        commentText.append(tokens[i].getData()+" ");
                        i++;
                    }
                    
                    // The loop stopped on the first token of the next line, so step back one and
                    // let the outer i++ land on it.
                    if (i < tokens.length)
                    	i--; // Go back for the main loop
                    
                    // The comment keeps the line, line number and position of its first raw token,
                    // including when that token is the skipped marker.
                    Token comment = new Token(commentText.toString().trim());
                    
                    comment.setLine(commentToken.getLine());
                    comment.setLineNumber(commentToken.getLineNumber());
                    comment.setPosition(commentToken.getPosition());
                                    
                    token = new Comment(comment);
                }
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.Comment))
            {
                // Whole comment lines are merged the same way as trailing procedure comments.
                int            commentLineNumber = tokens[i].getLineNumber();
                StringBuilder  commentText       = new StringBuilder();
                
                Token commentToken = tokens[i];
                
                if (Comment.COMMENT_START.contains(tokens[i].getData()))
                    i++;
                
                while(i < tokens.length && tokens[i].getLineNumber() == commentLineNumber)
                {
                    commentText.append(tokens[i].getData()+" ");
                    i++;
                }
                
                if (i < tokens.length)
                	i--; // Go back for the main loop
                
                Token comment = new Token(commentText.toString().trim());
                
                comment.setLine(commentToken.getLine());
                comment.setLineNumber(commentToken.getLineNumber());
                comment.setPosition(commentToken.getPosition());
                                
                token = new Comment(comment);
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.Copy) || tokens[i].getLine().getLineType().equals(LineType.Include))
            {
                // The first token is the directive itself; the tokens after it on the same line
                // are concatenated without spaces to form the file name, so directive "D" with
                // "A", "B" yields text "D AB" and file "AB".
                StringBuffer includedFile     = new StringBuffer();
                int          includeLineNumber = tokens[i].getLineNumber();
                Token        directiveToken    = tokens[i];
                
                i++;
                
                while(i < tokens.length && tokens[i].getLineNumber() == includeLineNumber)
                {
                    includedFile.append(tokens[i].getData());
                    i++;
                }
                
                if (i < tokens.length)
                	i--; // Go back for the main loop

                token = new Include(new Token(directiveToken.getData() + " " + includedFile.toString()));
                ((Include)token).setIncludedFile(includedFile.toString());
                token.setLineNumber(includeLineNumber);
                token.setLine(directiveToken.getLine());
                token.setPosition(directiveToken.getPosition());
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.IledocsStart))
            {
            	// The documentation, declaration, free-form, file and calculation line types are
            	// passed through without retyping.
            	token = tokens[i];
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.Iledocs))
            {
            	token = tokens[i];
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.IledocsEnd))
            {
            	token = tokens[i];
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.Declaration))
            {
            	token = tokens[i];
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.FreeForm))
            {
            	token = tokens[i];
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.File))
            {
            	token = tokens[i];
            }
            else
            if (tokens[i].getLine().getLineType().equals(LineType.Calculation))
            {
            	token = tokens[i];
            }
            else
                token = null;
            
            // Null tokens (unlisted line types) are dropped, but lastAddedToken is still set to
            // null below.
            if (token != null)
                tokenlist.add(token);
            
            lastAddedToken = token;
        }
        
        return tokenlist.toArray(new Token[tokenlist.size()]);
    }
}
