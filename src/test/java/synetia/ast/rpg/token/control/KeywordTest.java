/*
 * Checks Keyword.isOk, the check of H-spec control keyword parameters, mostly by building a
 * one-line AST from an H spec that holds a single keyword. The cases cover allowed values,
 * parameter kinds, required or forbidden parameters, date and time formats with separators, and
 * colon-separated lists.
 */
package synetia.ast.rpg.token.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import synetia.ast.rpg.ASTBuilder;
import synetia.ast.rpg.syntax.TokenManipulator;
import synetia.ast.rpg.token.CharacterString;
import synetia.ast.rpg.token.Parenthesis;
import synetia.ast.rpg.tokenizer.Token;
import synetia.ast.rpg.tokenizer.Tokenizer;

public class KeywordTest {

	/**
	 * The five leading blanks put H where the builder reads a spec type, and only the first
	 * keyword of the line is checked.
	 */
	private static boolean isOk(String keyword) {
		return ASTBuilder.buildAST("     H " + keyword).getControlKeywords()[0].isOk();
	}

	@Test
	public void valuesMustBelongToTheKeyword() {
		assertTrue(isOk("ACTGRP(*NEW)"));
		assertFalse(isOk("ACTGRP(*NO)"));
		assertFalse(isOk("ACTGRP(QILE)"));
		assertTrue(isOk("ENBPFRCOL(*ENTRYEXIT)"));
		assertFalse(isOk("ENBPFRCOL(*COL)"));
	}

	@Test
	public void parametersMustBeOfAnAcceptedKind() {
		assertTrue(isOk("ACTGRP('QILE')"));
		assertFalse(isOk("OPTION('QILE')"));
		assertTrue(isOk("COPYNEST(32)"));
		assertFalse(isOk("DFTACTGRP(1)"));
	}

	@Test
	public void quoteDelimitersAreNoParameters() {
		// The keyword is built by hand from the split tokens ACTGRP, (, ', QILE, ', ). The two
		// quote tokens are added unwrapped, and isOk still being true shows they are not counted
		// as parameters.
		Token[] tokens = Tokenizer.splitLine("ACTGRP('QILE')", 1);
		Keyword keyword = new Keyword(tokens[0]);
		keyword.setType(Keyword.Keywords.ACTIVATION_GROUP);
		TokenManipulator.setFlags(keyword);
		keyword.addChildren(new Parenthesis(tokens[1]));
		keyword.addChildren(tokens[2]);
		keyword.addChildren(new CharacterString(tokens[3]));
		keyword.addChildren(tokens[4]);
		keyword.addChildren(new Parenthesis(tokens[5]));

		assertTrue(keyword.isOk());
	}

	@Test
	public void parametersMustBeGivenWhereRequiredAndOnlyWhereTaken() {
		assertFalse(isOk("ACTGRP"));
		assertTrue(isOk("DEBUG"));
		assertFalse(isOk("NOMAIN(*YES)"));
	}

	@Test
	public void dateAndTimeFormatsWithSeparators() {
		assertTrue(isOk("DATFMT(*ISO.)"));
		assertTrue(isOk("DATFMT(*YMD/)"));
		// A date keyword rejects the time format *HMS, and TIMFMT below rejects the date format
		// *YMD.
		assertFalse(isOk("DATFMT(*HMS)"));
		assertTrue(isOk("TIMFMT(*HMS:)"));
		assertFalse(isOk("TIMFMT(*YMD)"));
	}

	@Test
	public void listsOnlyWhereMultipleParametersAreTaken() {
		assertTrue(isOk("BNDDIR('QC2LE':'ORDERS')"));
		// DFTACTGRP takes a single value, so a two-element colon list fails, while BNDDIR accepts
		// one.
		assertFalse(isOk("DFTACTGRP(*NO:*YES)"));
	}
}
