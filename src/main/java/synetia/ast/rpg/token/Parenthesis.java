/*
 * Token for a parenthesis, classifying its text as left, right or neither.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

public class Parenthesis extends AbstractToken {

  public static enum Type {LEFT, RIGHT, UNKNOWN};

  public Parenthesis(Token token) {
    super(token);
  }

  /**
   * The comparison is exact, so any text other than a single "(" or ")" yields UNKNOWN.
   */
  public Type getType() {
    if (data.equals("(")) {
      return Type.LEFT;
    } else if (data.equals(")")) {
      return Type.RIGHT;
    } else {
      return Type.UNKNOWN;
    }
  }

}
