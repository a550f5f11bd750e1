package synetia.ast.rpg.tokenizer;

import java.util.ArrayList;

public class Token {

	protected String data = null;
	protected int position = -1;
	protected int line = -1;
	protected Line lineObject = null;
	protected Token parent = null;
	protected ArrayList<Token> children = new ArrayList<Token>();
	
	public Token() { }
	
	public Token(String tokenData) {
		setData(tokenData);
	}
	
	
	/**
	 * Returns the token's data
	 * @return the token's data
	 */
	public String getData() {
		return data;
	}
	
	/**
	 * Sets the token's data
	 * @param tokenData
	 */
	void setData(String tokenData) {
		this.data = tokenData;
	}
	
	/**
	 * Returns the token's position in line
	 * @return the token's position in line
	 */
	public int getPosition() {
		return position;
	}
	
	/**
	 * Sets the token's position in line
	 * @param position
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Returns the token's line number in code
	 * @return the token's line number in code
	 */
	public int getLineNumber() {
		return line;
	}
	
	/**
	 * Sets the token's line number in code
	 * @param line
	 */
	public void setLineNumber(int line) {
		this.line = line;
	}
	
	/**
	 * Sets the token's line
	 * @param line
	 */
	public void setLine(Line line) {
		lineObject = line;
	}
	
	/**
	 * Returns the token's line
	 * @return the token's line
	 */
	public Line getLine() {
		return lineObject;
	}
	
	/**
	 * Add a token's children
	 * @param token
	 */
	public void addChildren(Token token) {
		children.add(token);
	}
	
	/**
	 * Returns the token's children
	 * @return the token's children
	 */
	public Token[] getChildren() {
		return children.toArray(new Token[children.size()]);
	}
	
	/**
	 * Removes a token's children
	 * @param token
	 */
	public void removeChildren(Token token) {
		children.remove(token);
	}
	
	/**
	 * Returns the token's parent
	 * @return the token's parent
	 */
	public Token getParent() {
		return parent;
	}
	
	/**
	 * Sets the token's parent
	 * @param token
	 */
	public void setParent(Token token) {
		parent = token;
	}
	
	public boolean occupiesPosition(int x) {
		if (x >= position && x<position+data.length()) {
			return true;
		}
		
		return false;
	}
	
	public String toString() {
		return getData() + " at " + line + "/" + position;
	}
	
}
