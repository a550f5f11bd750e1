/*
 * Token naming the specification type of a source line. The single-argument constructor derives
 * the type from the token's text, and the two-argument one lets the caller choose it.
 */
package synetia.ast.rpg.token;

import synetia.ast.rpg.tokenizer.Token;

/**
 * Identifier of the specification type.
 */
public class SpecificationType extends AbstractToken {


  public static enum Entry { Header, File, Definition, Input
      , Calculation, Output, Procedure, CTDATA, Comment, Unknown }

  private Entry entry = Entry.Comment;

  public SpecificationType(Token token) {
    super(token);
    setEntryType();
  }

  /**
   * This is the only way to get CTDATA or Comment, since setEntryType never returns them.
   */
  public SpecificationType(Token token, Entry typeOfEntry) {
    super(token);
    this.entry = typeOfEntry;
  }

  /**
   * The match is exact and case-sensitive: "H" gives Header, but "h" or "HX" gives Unknown.
   */
  private void setEntryType() {
    if         (this.data.equals("H")) {
      this.entry = Entry.Header;
    } else if  (this.data.equals("F")) {
      this.entry = Entry.File;
    } else if  (this.data.equals("D")) {
      this.entry = Entry.Definition;
    } else if  (this.data.equals("I")) {
      this.entry = Entry.Input;
    } else if  (this.data.equals("C")) {
      this.entry = Entry.Calculation;
    } else if  (this.data.equals("O")) {
      this.entry = Entry.Output;
    } else if  (this.data.equals("P")) {
      this.entry = Entry.Procedure;
    } else {
      this.entry = Entry.Unknown;
    }
  }

  public Entry getEntryType() {
    return this.entry;
  }

}
