package synetia.ast.rpg.tokenizer;

import java.util.ArrayList;
import java.util.Iterator;

public class Line {

	private int lineNumber = -1;
	private LineType lineType = null;
	private String data = null;
	private ArrayList<Token> tokens = new ArrayList<Token>();
	
	public Line(int lineNumber) {
		this.lineNumber = lineNumber;
	}
	
	/**
	 * Returns the line's type
	 * @return the line's type
	 */
	public LineType getLineType() {
		return lineType;
	}
	
	/**
	 * Sets the line's type
	 * @param lineType
	 */
	public void setLineType(LineType lineType) {
		this.lineType = lineType;
	}
	
	/**
	 * Returns the line's source text
	 * @return the line's source text
	 */
	public String getData() {
		return data;
	}
	
	/**
	 * Sets the line's source text
	 * @param data
	 */
	public void setData(String data) {
		this.data = data;
	}
	
	/**
	 * Adds a token at the end of the line
	 * @param token
	 */
	public void addToken(Token token) {
		tokens.add(token);
	}
	
	/**
	 * Removes a token from the line
	 * @param token
	 */
	public void removeToken(Token token) {
		tokens.remove(token);
	}
	
	/**
	 * Returns the number of tokens in the line
	 * @return the number of tokens in the line
	 */
	public int count() {
		return tokens.size();
	}
	
	/**
	 * Returns an iterator over the line's tokens in order
	 * @return an iterator over the line's tokens
	 */
	public Iterator<Token> iterator() {
		return tokens.iterator();
	}
	
}
