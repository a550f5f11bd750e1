/*
 * Checks that the tokenizer splits source into tokens with line, column and line type, that
 * preprocessing and scanning, run in that order, turn those tokens into typed tokens, and that the
 * AST reads and edits lines and tokens.
 */
package synetia.ast.rpg.tokenizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

import synetia.ast.rpg.AST;
import synetia.ast.rpg.ASTBuilder;
import synetia.ast.rpg.lex.Lexer;
import synetia.ast.rpg.lex.LexerPreprocessor;
import synetia.ast.rpg.token.CharacterString;
import synetia.ast.rpg.token.Comment;
import synetia.ast.rpg.token.Include;
import synetia.ast.rpg.token.Parenthesis;
import synetia.ast.rpg.token.SpecificationType;
import synetia.ast.rpg.token.control.Keyword;
import synetia.ast.rpg.token.control.Parameter;

public class TokenizerTest {

	@Test
	public void tokensGetTheirLineColumnAndType() {
		Token[] tokens = Tokenizer.tokenize(String.join("\n",
				"     HNOMAIN ACTGRP('QILE') DFTACTGRP(*NO)",
				"      * a comment",
				"      /COPY QRPGLESRC,PROTOS"));

		// Positions are 1-based columns: H follows five blanks, so HNOMAIN is at 6. QILE is at 22
		// because the quote before it is a token of its own at 21.
		assertEquals("HNOMAIN", tokens[0].getData());
		assertEquals(6, tokens[0].getPosition());
		assertEquals("QILE", tokens[4].getData());
		assertEquals(22, tokens[4].getPosition());
		assertEquals(2, tokens[11].getLineNumber());
		assertSame(LineType.Comment, tokens[11].getLine().getLineType());

		// Scanning splits HNOMAIN into a specification type and a NOMAIN keyword at column 7,
		// merges the quotes and QILE into one CharacterString "'QILE'", drops the "*" of the
		// comment, and turns the /COPY line into a single Include.
		Token[] typed = Lexer.scan(LexerPreprocessor.preprocessTokens(tokens));
		Class<?>[] expected = { SpecificationType.class, Keyword.class, Keyword.class, Parenthesis.class,
				CharacterString.class, Parenthesis.class, Keyword.class, Parenthesis.class, Parameter.class,
				Parenthesis.class, Comment.class, Include.class };
		assertEquals(expected.length, typed.length);
		for (int i = 0; i < expected.length; i++) {
			// The typed token's toString is the failure message, so a mismatch shows which token
			// had the wrong class.
			assertSame(typed[i].toString(), expected[i], typed[i].getClass());
		}
		assertEquals(7, typed[1].getPosition());
		assertEquals("'QILE'", typed[4].getData());
		assertEquals("a comment", typed[10].getData());
	}

	@Test
	public void astReadsAndEditsLinesAndTokens() {
		AST ast = ASTBuilder.buildAST(String.join("\n",
				"     H NOMAIN",
				"      /FREE",
				"        x = 1;",
				"",
				"      /END-FREE",
				"     C                   EVAL      x = 2"));

		assertEquals(13, ast.getTokenCount());
		assertTrue(ast.isFreeFormLine(3));
		assertSame(LineType.FreeForm, ast.getLineType(4));
		assertFalse(ast.isFreeFormLine(2));
		assertFalse(ast.isFreeFormLine(6));
		assertSame(LineType.Empty, ast.getLineType(7));

		Iterator<Token> tokens = ast.getTokenListIterator();
		Token h = tokens.next();
		Token nomain = tokens.next();
		assertSame(h, ast.getLineAt(1).iterator().next());
		ast.removeToken(h);
		assertEquals(12, ast.getTokenCount());
		assertSame(nomain, ast.getLineAt(1).iterator().next());
		ast.removeToken(nomain);
		assertNull(ast.getLineAt(1));
	}

	@Test
	public void lineTypes() {
		Token[] tokens = Tokenizer.tokenize(String.join("\n",
				"     H NOMAIN",
				"     FORDERS    IF   E           K DISK",
				"     D x               S             10A",
				"     IORDERS",
				"     C                   EVAL      x = 'A'",
				"     OQSYSPRT   E",
				"     P calcTotal       B",
				"      * comment",
				"      // comment",
				"     /** doc",
				"      * doc",
				"      */",
				"      /COPY A",
				"      /INCLUDE B",
				"      /FREE",
				"        x = 'B';",
				"        /COPY C",
				"      /END-FREE",
				"      /EJECT",
				"        dsply x;",
				"**CTDATA",
				"     H NOMAIN"));
		LineType[] expected = { LineType.Header, LineType.File, LineType.Declaration, LineType.Input,
				LineType.Calculation, LineType.Output, LineType.Procedure, LineType.Comment, LineType.Comment,
				LineType.IledocsStart, LineType.Iledocs, LineType.IledocsEnd, LineType.Copy, LineType.Include,
				LineType.FreeFormStart, LineType.FreeForm, LineType.Copy, LineType.FreeFormEnd,
				LineType.CompilerDirective, LineType.FreeForm };

		int line = 0;
		for (Token token : tokens) {
			if (token.getLineNumber() != line) {
				line = token.getLineNumber();
				assertSame("line " + line, expected[line - 1], token.getLine().getLineType());
			}
		}
		assertEquals(expected.length, line);
	}
}
