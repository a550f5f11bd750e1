/*
 * Token type for text that fits no other category.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

public class UnknownToken extends AbstractToken {

  public UnknownToken(Token token) {
    super(token);
  }

}
