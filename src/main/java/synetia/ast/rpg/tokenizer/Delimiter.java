/*
 * splitLine creates this token for the apostrophes that open and close a string literal.
 */
package synetia.ast.rpg.tokenizer;

public class Delimiter extends Token {

	public Delimiter(String tokenData) {
		super(tokenData);
	}

}
