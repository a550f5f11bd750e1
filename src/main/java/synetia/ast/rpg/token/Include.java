/*
 * Wraps a lexed token and records the file named by a copy or include directive; the name stays
 * null until set.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

public class Include extends AbstractToken {

  private String includedFile = null;

  public Include(Token token) {
    super(token);
  }

  public String getIncludedFile() {
    return includedFile;
  }

  public void setIncludedFile(String includedFile) {
    this.includedFile = includedFile;
  }

}
