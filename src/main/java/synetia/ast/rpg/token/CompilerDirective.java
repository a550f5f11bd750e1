/*
 * Token type that marks a compiler directive.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

public class CompilerDirective extends AbstractToken {

  public CompilerDirective(Token token) {
    super(token);
  }


}
