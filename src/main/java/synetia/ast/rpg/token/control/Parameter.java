/*
 * A keyword argument value that Keyword.isOk checks against format or value sets.
 */
package synetia.ast.rpg.token.control;

import synetia.ast.rpg.token.AbstractToken;
import synetia.ast.rpg.tokenizer.Token;

public class Parameter extends AbstractToken {

	public Parameter(Token token) {
		super(token);
	}

}
