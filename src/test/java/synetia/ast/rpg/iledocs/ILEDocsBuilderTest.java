package synetia.ast.rpg.iledocs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import synetia.ast.rpg.AST;
import synetia.ast.rpg.ASTBuilder;

public class ILEDocsBuilderTest {

	@Test
	public void tags() {
		ILEDocs doc = ASTBuilder.buildAST(String.join("\n",
				"     /**",
				"      * \\brief Order totals",
				"      * Sums the order lines.",
				"      * \\author jdoe",
				"      * \\date 2024-01-31",
				"      * \\rev 2024-04-01 asmith",
				"      * \\rev 2024-03-01 jdoe",
				"      * first change",
				"      * \\link http://example.com/orders the order docs",
				"      * \\param qty the quantity",
				"      * \\param price the price",
				"      * \\return the total",
				"      * \\task ORD-12",
				"      * \\critical",
				"      * \\deprecated use calcTotal2",
				"      * \\warning rounds down",
				"      * \\info kept for reports",
				"      * \\project orders",
				"      * \\unknown dropped text",
				"      */",
				"     H NOMAIN")).getDocumentation()[0];

		assertEquals("Order totals", doc.getBriefDescription());
		// The untagged line that follows \brief becomes the description.
		assertEquals("Sums the order lines.", doc.getDescription());
		assertEquals("jdoe", doc.getAuthor());
		assertEquals("2024-01-31", doc.getDate());
		Revision[] revisions = doc.getRevisions();
		assertEquals(2, revisions.length);
		// Revisions keep their source order. On each \rev line the first word is the date and the
		// second is the author.
		assertEquals("2024-04-01", revisions[0].getDate());
		assertEquals("asmith", revisions[0].getAuthor());
		// The first revision has no following line, so its description is null. The second keeps
		// its continuation line with the leading blank, " first change".
		assertNull(revisions[0].getDescription());
		assertEquals("2024-03-01", revisions[1].getDate());
		assertEquals("jdoe", revisions[1].getAuthor());
		assertEquals(" first change", revisions[1].getDescription());
		assertEquals("http://example.com/orders", doc.getLinks()[0].getTarget());
		// The first word after \link is the target, and the rest of the line is the description.
		assertEquals("the order docs", doc.getLinks()[0].getDescription());
		// Each \param text is kept whole, parameter name included, in source order.
		assertArrayEquals(new String[] { "qty the quantity", "price the price" }, doc.getParameterDescriptions());
		assertEquals("the total", doc.getReturnValueDescription());
		assertEquals("ORD-12", doc.getTask());
		// \critical takes no text and only sets a flag.
		assertTrue(doc.isCritical());
		assertEquals("use calcTotal2", doc.getDeprecatedDescription());
		assertArrayEquals(new String[] { "rounds down" }, doc.getWarnings());
		assertArrayEquals(new String[] { "kept for reports" }, doc.getInfos());
		assertEquals("orders", doc.getProject());
		assertEquals(2, doc.getStartLine());
		assertEquals(19, doc.getEndLine());
	}

	@Test
	public void commentsDocumentTheProgramOrTheNextPrototypeOrProcedure() {
		// A comment before the H spec documents the program, one before a PR documents that
		// prototype, and one before P...B documents the procedure. The logIt PR has no comment of
		// its own.
		AST ast = ASTBuilder.buildAST(String.join("\n",
				"     /**",
				"      * \\brief Orders",
				"      */",
				"     H NOMAIN",
				"     /**",
				"      * \\brief Total",
				"      */",
				"     D calcTotal       PR            15P 2",
				"     D logIt           PR",
				"     /**",
				"      * \\brief Implementation",
				"      */",
				"     P calcTotal       B",
				"     P calcTotal       E"));
		ILEDocs[] docs = ast.getDocumentation();

		assertEquals(3, docs.length);
		assertSame(ast.getProgram(), docs[0].getDocumentedObject());
		assertSame(ast.getPrototypes()[0], docs[1].getDocumentedObject());
		// The link goes both ways: the prototype returns the same ILEDocs object that names it.
		assertSame(docs[1], ast.getPrototypes()[0].getDocumentation());
		assertSame(ast.getProcedure("calcTotal"), docs[2].getDocumentedObject());
		assertTrue(ast.getProcedure("calcTotal").isDocumented());
		// The calcTotal comment binds only to the next element, so the logIt prototype right after
		// it stays undocumented.
		assertFalse(ast.getPrototypes()[1].isDocumented());
	}

	@Test
	public void anEmptyCommentDocumentsNothing() {
		AST ast = ASTBuilder.buildAST(String.join("\n",
				"     /**",
				"      */",
				"     D logIt           PR"));

		assertEquals(0, ast.getDocumentation().length);
		assertFalse(ast.getPrototypes()[0].isDocumented());
	}
}
