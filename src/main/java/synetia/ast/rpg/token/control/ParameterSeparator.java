/*
 * A marker between a keyword's arguments, allowed only when multiple parameters are accepted.
 */
package synetia.ast.rpg.token.control;

import synetia.ast.rpg.token.AbstractToken;
import synetia.ast.rpg.tokenizer.Token;

public class ParameterSeparator extends AbstractToken {

	public ParameterSeparator(Token token) {
		super(token);
	}

}
