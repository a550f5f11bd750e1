/*
 * Token for comment text, listing the markers that can start one.
 */
package synetia.ast.rpg.token;

import java.util.ArrayList;
import java.util.Arrays;

import synetia.ast.rpg.tokenizer.Token;

public class Comment extends AbstractToken {

  /**
   * This list is public and mutable, so any caller can change it.
   */
  public static final ArrayList<String> COMMENT_START = new ArrayList<>(
      Arrays.asList("//", "/*", "/**", "*"));

  public Comment() {
    super();
  }

  public Comment(Token token) {
    super(token);
  }

}
