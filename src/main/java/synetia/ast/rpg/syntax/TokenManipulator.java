/*
 * Marks keyword tokens with the kinds of parameter the parser should accept for them. It switches
 * on the keyword's type and turns on flags such as "may have a parameter", "optional", "multiple",
 * and character, integer, date or time values. Tokens that are not keywords are left untouched, as
 * are keyword types with no case here.
 */
package synetia.ast.rpg.syntax;

import synetia.ast.rpg.token.control.Keyword;
import synetia.ast.rpg.tokenizer.Token;

/**
 * Holds no state; its only method is static, so tokens can be flagged one at a time in any order.
 */
public class TokenManipulator {

  /**
   * Sets the properties of the keywords to be correctly parsed.
   */
  public static void setFlags(Token t) {

    // The instanceof test also filters out null, so a null token returns without doing anything.
    if (t instanceof Keyword) {

      // The cast only runs after the instanceof check, so it cannot throw ClassCastException.
      Keyword k = (Keyword) t;

      // Switching on an enum throws NullPointerException if getType() returns null.
      switch (k.getType()) {

      // Every listed case sets MayHaveParameter; the other setters narrow what that parameter may
      // be.
      case ACTIVATION_GROUP:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case ALTERNATE_COLLATING_SEQUENCE:
        k.setMayHaveParameter(true);
        // Only four types are marked optional: ALTERNATE_COLLATING_SEQUENCE, DEBUG,
        // FLOATING_POINT_DIVISION and FORMS_ALIGNMENT.
        k.setParameterOptional(true);
        break;

      // Cases like this one set MayHaveParameter alone and set no value-kind flag.
      case ALLOW_NULL_VALUE:
        k.setMayHaveParameter(true);
        break;

      case AUTHORITY:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case BINDING_DIRECTORY:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        k.setMultipleParameter(true);
        break;

      // CCSID is the only case that turns on both the character and integer flags, together with
      // MultipleParameter.
      case CCSID:
        k.setMayHaveParameter(true);
        k.setMultipleParameter(true);
        k.setCharacterParameter(true);
        k.setIntegerParameter(true);
        break;

      case COPY_NESTING_DEPTH:
        k.setMayHaveParameter(true);
        k.setIntegerParameter(true);
        break;

      case COPYRIGHT:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case CURRENCY_SYMBOL:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case CONVERT_OPTION:
        k.setMayHaveParameter(true);
        k.setMultipleParameter(true);
        break;

      // DATE_EDIT_FORMAT and DATE_FORMAT are the only cases that set the date flag.
      case DATE_EDIT_FORMAT:
        k.setMayHaveParameter(true);
        k.setDateParameter(true);
        break;
        
      case DATE_FORMAT:
        k.setMayHaveParameter(true);
        k.setDateParameter(true);
        break;

      case DEBUG:
        k.setMayHaveParameter(true);
        k.setParameterOptional(true);
        break;

      case DECIMAL_EDIT_FORMAT:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case DECIMAL_PRECISION:
        k.setMayHaveParameter(true);
        k.setIntegerParameter(true);
        break;

      case DEFAULT_ACTIVATION_GROUP:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case DEFAULT_NAME:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case ENABLE_PERFORMANCE_COLLECTION:
        k.setMayHaveParameter(true);
        break;

      case EXPRESSION_OPTIONS:
        k.setMayHaveParameter(true);
        break;

      case EXTERNAL_BINARY_FORMAT:
        k.setMayHaveParameter(true);
        break;

      case FIX_DECIMAL_DATA:
        k.setMayHaveParameter(true);
        break;

      case FLOATING_POINT_DIVISION:
        k.setMayHaveParameter(true);
        k.setParameterOptional(true);
        break;

      case FORMS_ALIGNMENT:
        k.setMayHaveParameter(true);
        k.setParameterOptional(true);
        break;

      case FILE_TRANSLATION:
        k.setMayHaveParameter(true);
        break;

      case GENERATION_SEVERITY_LEVEL:
        k.setMayHaveParameter(true);
        k.setIntegerParameter(true);
        break;

      case INDENT:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case INTEGER_PRECISION:
        k.setMayHaveParameter(true);
        k.setIntegerParameter(true);
        break;

      case LANGUAGE_ID:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case PRINTER_FILE_OPEN_OPTION:
        k.setMayHaveParameter(true);
        break;

      case OPTIMIZE:
        k.setMayHaveParameter(true);
        break;

      case OPTION:
        k.setMayHaveParameter(true);
        k.setMultipleParameter(true);
        break;

      case PROFILING_DATA:
        k.setMayHaveParameter(true);
        break;

      case SORT_SEQUENCE:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case TEXT:
        k.setMayHaveParameter(true);
        k.setCharacterParameter(true);
        break;

      case THREADING:
        k.setMayHaveParameter(true);
        break;

      // TIME_FORMAT is the only case that sets the time flag.
      case TIME_FORMAT:
        k.setMayHaveParameter(true);
        k.setTimeParameter(true);
        break;

      case TRUNCATE_NUMBER:
        k.setMayHaveParameter(true);
        break;

      case USER_PROFILE:
        k.setMayHaveParameter(true);
        break;
      // Keyword types without a case keep whatever flags they already had.
      default:
        break;
      }
    }
  }

}
