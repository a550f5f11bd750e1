/*
 * Token type that marks a numeric literal.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

public class Number extends AbstractToken {

  public Number(Token token) {
    super(token);
  }

}
