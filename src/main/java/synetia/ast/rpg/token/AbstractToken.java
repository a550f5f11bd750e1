/*
 * Base for typed tokens: it rebuilds a plain tokenizer Token as a subclass and adds a parse
 * status.
 */
package synetia.ast.rpg.token;

import java.util.Arrays;

import synetia.ast.rpg.tokenizer.Token;

public abstract class AbstractToken extends Token {

  public enum Status { OK, ERROR, UNKNOWN };

  /**
   * Every new token starts as UNKNOWN until setStatus is called.
   */
  private Status status = Status.UNKNOWN;

  public AbstractToken() {
    super();
  }

  /**
   * Copies the old token's fields; child tokens are added by reference, and status is not copied,
   * so it resets to UNKNOWN.
   */
  public AbstractToken(Token oldToken) {
    this.data        = oldToken.getData();
    this.line        = oldToken.getLineNumber();
    this.lineObject  = oldToken.getLine();
    this.position    = oldToken.getPosition();
    this.parent      = oldToken.getParent();
    this.children.addAll(Arrays.asList(oldToken.getChildren()));
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

}
