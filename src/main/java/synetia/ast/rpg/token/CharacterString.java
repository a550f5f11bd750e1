/*
 * Token for a quoted literal whose delimiters can be stripped.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

public class CharacterString extends AbstractToken {

  public CharacterString(Token token) {
    super(token);
  }

  public String getTrimmedData() {
    // For example, 'ABC' gives ABC; data shorter than two characters throws.
    return this.data.substring(1, data.length() - 1);
  }

}
