/*
 * Represents one control keyword together with the tokens attached to it, and checks whether those
 * tokens fit the keyword. The static map turns a short code such as "ACTGRP" into an enum
 * constant. The builder of the token sets the type and the accept flags, then adds children one by
 * one through addChildren, which also fills the parameter list. isOk then checks the children
 * against the flags and the format and value sets in ControlParameters, so it should only be
 * called after all of that setup.
 */
package synetia.ast.rpg.token.control;

import java.util.ArrayList;
import java.util.HashMap;

import synetia.ast.rpg.ControlParameters;
import synetia.ast.rpg.token.AbstractToken;
import synetia.ast.rpg.token.CharacterString;
import synetia.ast.rpg.token.Parenthesis;
import synetia.ast.rpg.token.UnknownToken;
import synetia.ast.rpg.tokenizer.Delimiter;
import synetia.ast.rpg.tokenizer.Token;

public class Keyword extends AbstractToken {
	/**
	 * Each constant keeps its short source code, which toString returns. The constant name is only
	 * the long form.
	 */
	public static enum Keywords {
		ACTIVATION_GROUP("ACTGRP"),
		ALTERNATE_COLLATING_SEQUENCE("ALTSEQ"),
		ALLOW_NULL_VALUE("ALWNULL"),
		AUTHORITY("AUT"),
		BINDING_DIRECTORY("BNDDIR"),
		CCSID("CCSID"),
		COPY_NESTING_DEPTH("COPYNEST"),
		COPYRIGHT("COPYRIGHT"),
		CURRENCY_SYMBOL("CURSYM"),
		CONVERT_OPTION("CVTOPT"),
		DATE_EDIT_FORMAT("DATEDIT"),
		DATE_FORMAT("DATFMT"),
		DEBUG("DEBUG"),
		DECIMAL_EDIT_FORMAT("DECEDIT"),
		DECIMAL_PRECISION("DECPREC"),
		DEFAULT_ACTIVATION_GROUP("DFTACTGRP"),
		DEFAULT_NAME("DFTNAME"),
		ENABLE_PERFORMANCE_COLLECTION("ENBPFRCOL"),
		EXPRESSION_OPTIONS("EXPROPTS"),
		EXTERNAL_BINARY_FORMAT("EXTBININT"),
		FIX_DECIMAL_DATA("FIXNBR"),
		FLOATING_POINT_DIVISION("FLTDIV"),
		FORMS_ALIGNMENT("FORMSALIGN"),
		FILE_TRANSLATION("FTRANS"),
		GENERATION_SEVERITY_LEVEL("GENLVL"),
		INDENT("INDENT"),
		INTEGER_PRECISION("INTPREC"),
		LANGUAGE_ID("LANGID"),
		NO_MAIN_PROCEDURE("NOMAIN"),
		PRINTER_FILE_OPEN_OPTION("OPENOPT"),
		OPTIMIZE("OPTIMIZE"),
		OPTION("OPTION"),
		PROFILING_DATA("PRFDTA"),
		SORT_SEQUENCE("SRTSEQ"),
		TEXT("TEXT"),
		THREADING("THREAD"),
		TIME_FORMAT("TIMFMT"),
		TRUNCATE_NUMBER("TRUNCNBR"),
		USER_PROFILE("USRPRF");
		 
		private final String keyword;
		
		private Keywords(String string) {
			keyword = string;
		}
		
		public String toString() {
			return keyword;
		}
	}	
	
	/**
	 * Maps each short code to its constant and is filled by the static block below. HashMap lookup
	 * is exact and case-sensitive, so "actgrp" finds nothing and callers must pass upper case.
	 */
	public static final HashMap<String, Keywords> keywords = new HashMap<>();
	
	/**
	 * Every flag below starts false and is set by whoever builds the token. isOk is the only
	 * reader that combines them.
	 */
	private Keywords type = null;
	private boolean mayHaveParameter = false;
	private boolean parameterOptional = false;
	private boolean multipleParameter = false;
	private boolean characterParameter = false;
	private boolean integerParameter = false;
	private boolean dateParameter = false;
	private boolean timeParameter = false;
	
	/**
	 * Holds the children other than Parenthesis and Delimiter, so for ACTGRP(*NEW) it holds only
	 * *NEW. A ParameterSeparator is still counted here.
	 */
	private ArrayList<Token> parameters = new ArrayList<Token>();
	
	static {
		keywords.put("ACTGRP", Keywords.ACTIVATION_GROUP);
		keywords.put("ALTSEQ", Keywords.ALTERNATE_COLLATING_SEQUENCE);
		keywords.put("ALWNULL", Keywords.ALLOW_NULL_VALUE);
		keywords.put("AUT", Keywords.AUTHORITY);
		keywords.put("BNDDIR", Keywords.BINDING_DIRECTORY);
		keywords.put("CCSID", Keywords.CCSID);
		keywords.put("COPYNEST", Keywords.COPY_NESTING_DEPTH);
		keywords.put("COPYRIGHT", Keywords.COPYRIGHT);
		keywords.put("CURSYM", Keywords.CURRENCY_SYMBOL);
		keywords.put("CVTOPT", Keywords.CONVERT_OPTION);
		keywords.put("DATEDIT", Keywords.DATE_EDIT_FORMAT);
		keywords.put("DATFMT", Keywords.DATE_FORMAT);
		keywords.put("DEBUG", Keywords.DEBUG);
		keywords.put("DECEDIT", Keywords.DECIMAL_EDIT_FORMAT);
		keywords.put("DECPREC", Keywords.DECIMAL_PRECISION);
		keywords.put("DFTACTGRP", Keywords.DEFAULT_ACTIVATION_GROUP);
		keywords.put("DFTNAME", Keywords.DEFAULT_NAME);
		keywords.put("ENBPFRCOL", Keywords.ENABLE_PERFORMANCE_COLLECTION);
		keywords.put("EXPROPTS", Keywords.EXPRESSION_OPTIONS);
		keywords.put("EXTBININT", Keywords.EXTERNAL_BINARY_FORMAT);
		keywords.put("FIXNBR", Keywords.FIX_DECIMAL_DATA);
		keywords.put("FLTDIV", Keywords.FLOATING_POINT_DIVISION);
		keywords.put("FORMSALIGN", Keywords.FORMS_ALIGNMENT);
		keywords.put("FTRANS", Keywords.FILE_TRANSLATION);
		keywords.put("GENLVL", Keywords.GENERATION_SEVERITY_LEVEL);
		keywords.put("INDENT", Keywords.INDENT);
		keywords.put("INTPREC", Keywords.INTEGER_PRECISION);
		keywords.put("LANGID", Keywords.LANGUAGE_ID);
		keywords.put("NOMAIN", Keywords.NO_MAIN_PROCEDURE);
		keywords.put("OPENOPT", Keywords.PRINTER_FILE_OPEN_OPTION);
		keywords.put("OPTIMIZE", Keywords.OPTIMIZE);
		keywords.put("OPTION", Keywords.OPTION);
		keywords.put("PRFDTA", Keywords.PROFILING_DATA);
		keywords.put("SRTSEQ", Keywords.SORT_SEQUENCE);
		keywords.put("TEXT", Keywords.TEXT);
		keywords.put("THREAD", Keywords.THREADING);
		keywords.put("TIMFMT", Keywords.TIME_FORMAT);
		keywords.put("TRUNCNBR", Keywords.TRUNCATE_NUMBER);
		keywords.put("USRPRF", Keywords.USER_PROFILE);
	};
	
	public Keyword(Token token) {
		super(token);
	}
	
	public Keywords getType() {
		return type;
	}
	
	public void setType(Keywords type) {
		this.type = type;
	}
	
	public boolean mayHaveParameter() {
		return mayHaveParameter;
	}
	
	public void setMayHaveParameter(boolean value) {
		this.mayHaveParameter = value;
	}
	
	public boolean isParameterOptional() {
		return this.parameterOptional;
	}
	
	public void setParameterOptional(boolean parameterOptional) {
		this.parameterOptional = parameterOptional;
	}
	
	public boolean acceptMultipleParameter() {
		return this.multipleParameter;
	}
	
	public void setMultipleParameter(boolean accept) {
		this.multipleParameter = accept;
	}
	
	public boolean acceptCharacterParameter() {
		return characterParameter;
	}
	
	public void setCharacterParameter(boolean accept) {
		this.characterParameter = accept;
	}

	public boolean acceptIntegerParameter() {
		return integerParameter;
	}
	
	public void setIntegerParameter(boolean accept) {
		this.integerParameter = accept;
	}
	
	public boolean acceptDateParameter() {
		return dateParameter;
	}
	
	public void setDateParameter(boolean accept) {
		this.dateParameter = accept;
	}
	
	public boolean acceptTimeParameter() {
		return timeParameter;
	}
	
	public void setTimeParameter(boolean accept) {
		this.timeParameter = accept;
	}
	
	/**
	 * Looks only at parameters, not children, so a keyword followed only by "()" reports false.
	 */
	public boolean hasParameter() {
		if (parameters.size() > 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Throws IndexOutOfBoundsException when position is outside 0..size-1.
	 */
	public Token getParameter(int position) {
		return parameters.get(position);
	}
	
	public Token[] getParameters() {
		return parameters.toArray(new Token[parameters.size()]);
	}

	/**
	 * Rejects a required parameter that is missing and rejects any child on a keyword that takes
	 * none. Otherwise it walks the children and fails on the first one whose kind is not accepted.
	 * Example: mayHaveParameter true, parameterOptional false and children "(" ")" give an empty
	 * parameters list, so the result is false.
	 */
	public boolean isOk() {
		if (mayHaveParameter && !parameterOptional && parameters.size()==0) {
			return false;
		}
		
		// Checks children rather than parameters, so even bare parentheses make a no-parameter
		// keyword fail.
		if (!mayHaveParameter && children.size() > 0) {
			return false;
		}
		
		if (mayHaveParameter) {
		
			for (Token t : children) {
				if (t instanceof UnknownToken) {
					return false;
				}
				
				if (t instanceof Parameter) {
					// The date check takes precedence: if both the date and the time flags are
					// set, only date formats are accepted. Values are upper-cased first, so "*iso"
					// is matched as "*ISO".
					if (acceptDateParameter()) {
						if (!ControlParameters.dateformats.contains(t.getData().toUpperCase())) {
							return false;
						}
					} else if (acceptTimeParameter()) {
						if (!ControlParameters.timeformats.contains(t.getData().toUpperCase())) {
							return false;
						}
						
					} else if (!ControlParameters.parameters.containsValue(type, t.getData().toUpperCase())) {
						return false;
					}
					
				} else if (t instanceof CharacterString) {
					if (!acceptCharacterParameter()) {
						return false;
					}
					
				} else if (t instanceof synetia.ast.rpg.token.Number) {
					if (!acceptIntegerParameter()) {
						return false;
					}
					
				} else if (t instanceof ParameterSeparator) {
					if (!acceptMultipleParameter()) {
						return false;
					}
					
				} else if (t instanceof Parenthesis || t instanceof Delimiter) {
					if (!this.mayHaveParameter) {
						return false;
					}
					
				} else {
					return false;
				}
			}
			
			return true;
		} else {
			return true;
		}
		
	}
	
	@Override
	public void addChildren(Token token) {
		super.addChildren(token);
		
		if (!(token instanceof Parenthesis) && !(token instanceof Delimiter)) {
			parameters.add(token);
		}
	}
	
	/**
	 * Returns the raw keyword text without the line and position suffix that Token.toString adds.
	 */
	public String toString() {
		return getData();
	}

}
