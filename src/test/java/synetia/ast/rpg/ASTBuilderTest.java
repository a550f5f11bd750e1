/*
 * Builds an AST from one mixed fixed-form and free-form RPG source and checks what the builder
 * extracts: control keywords, files, includes, tasks, prototypes, procedures and subroutines, with
 * their line numbers. Line numbers count from 1 at the first line of SOURCE, so adding or removing
 * a line there shifts most expected values. Other tests cover building into a caller-supplied AST,
 * listener notification, rebuilding and null input.
 */
package synetia.ast.rpg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import synetia.ast.rpg.token.Include;
import synetia.ast.rpg.token.control.Keyword;

public class ASTBuilderTest {
    private static final String SOURCE = String.join("\n",
            "     H NOMAIN DFTACTGRP(*CALLER)",
            "     H DATFMT(*ISO-)",
            "     FORDERS    IF   E           K DISK",
            "     FCUSTOMER  UF A E           K DISK",
            "      /COPY QRPGLESRC,ORDERPR",
            "      * TODO check the discounts",
            "      // fixme rounding of totals",
            "      * not a task",
            "     D calcTotal       PR            15P 2",
            "     D  qty                          10I 0 CONST",
            "     D logIt           PR",
            "     D  msg                          50A   CONST",
            "     P calcTotal       B                   EXPORT",
            "     D calcTotal       PI            15P 2",
            "     D  qty                          10I 0 CONST",
            "     D  price                        15P 2 CONST",
            "     C     CHECKQTY      BEGSR",
            "     C                   ENDSR",
            "     P calcTotal       E",
            "     P logIt           B",
            "      /FREE",
            "        BEGSR writeLog;",
            "        ENDSR;",
            "        /INCLUDE QRPGLESRC,LOGPR",
            "      /END-FREE",
            "     P logIt           E");

    @Test
    public void buildNotifiesListenersAndReturnsNullOnFailure() {
        AST ast = new AST();
        List<ASTEvent.EventType> events = new ArrayList<ASTEvent.EventType>();
        // The listener records only each event's type, so the assertion below checks both the kind
        // and the number of events.
        ast.addListener(event -> events.add(event.getType()));

        // Building into a given AST returns that same instance, and one build fires exactly one
        // BUILD_FINISHED event.
        assertSame(ast, ASTBuilder.buildAST(SOURCE, ast));
        assertEquals(List.of(ASTEvent.EventType.BUILD_FINISHED), events);
        // A null source yields a null AST rather than an exception.
        assertNull(ASTBuilder.buildAST(null));
    }

    @Test
    public void rebuildIntoTheSameAstKeepsOnlyTheNewItems() {
        AST ast = new AST();
        ast.addProperty("source", "ORDERS");
        // Building twice into one AST must not duplicate anything: the counts below must equal
        // those of a fresh build, and a property added before building survives both rebuilds.
        ASTBuilder.buildAST(SOURCE, ast);
        ASTBuilder.buildAST(SOURCE, ast);
        AST fresh = ASTBuilder.buildAST(SOURCE);

        assertEquals(fresh.getFiles().size(), ast.getFiles().size());
        assertEquals(fresh.getSubroutines().size(), ast.getSubroutines().size());
        assertEquals(fresh.getDocumentableFragments().length, ast.getDocumentableFragments().length);
        // The documentable fragments start with the program object itself.
        assertSame(ast.getProgram(), ast.getDocumentableFragments()[0]);
        assertEquals("ORDERS", ast.getProperty("source"));
    }

    @Test
    public void controlKeywords() {
        AST ast = ASTBuilder.buildAST(SOURCE);

        assertEquals(3, ast.getControlKeywords().length);
        assertTrue(ast.containsControlKeyword(Keyword.Keywords.NO_MAIN_PROCEDURE));
        assertFalse(ast.containsControlKeyword(Keyword.Keywords.TEXT));
        // getControlKeyword returns an array, so the first match is taken.
        Keyword dftactgrp = ast.getControlKeyword(Keyword.Keywords.DEFAULT_ACTIVATION_GROUP)[0];
        assertEquals("*CALLER", dftactgrp.getParameter(0).getData());
        // The *CALLER value is still kept as parameter 0 even though the keyword is flagged as not
        // ok.
        assertFalse(dftactgrp.isOk());
        // DATFMT(*ISO-), a date format followed by a separator, passes the check.
        assertTrue(ast.getControlKeyword(Keyword.Keywords.DATE_FORMAT)[0].isOk());
    }

    @Test
    public void files() {
        List<File> files = ASTBuilder.buildAST(SOURCE).getFiles();

        assertEquals(2, files.size());
        // The expected name is "ORDERS" although the F spec reads "FORDERS    ", so the spec
        // letter and the padding blanks are not part of the name.
        assertEquals("ORDERS", files.get(0).getName());
        assertEquals("CUSTOMER", files.get(1).getName());
        assertEquals(4, files.get(1).getStartLine());
    }

    @Test
    public void includesInFixedAndFreeForm() {
        Include[] includes = ASTBuilder.buildAST(SOURCE).getIncludes();

        assertEquals(2, includes.length);
        assertEquals("QRPGLESRC,ORDERPR", includes[0].getIncludedFile());
        assertEquals("QRPGLESRC,LOGPR", includes[1].getIncludedFile());
        assertEquals(24, includes[1].getLineNumber());
    }

    @Test
    public void tasks() {
        Task[] tasks = ASTBuilder.buildAST(SOURCE).getTasks();

        assertEquals(2, tasks.length);
        assertEquals("TODO", tasks[0].getKeyword());
        assertEquals("check the discounts", tasks[0].getTaskDescription());
        assertEquals(6, tasks[0].getLineNumber());
        assertEquals("fixme rounding of totals", tasks[1].toString());
    }

    @Test
    public void prototypesEndAtTheNextDeclaration() {
        Prototype[] prototypes = ASTBuilder.buildAST(SOURCE).getPrototypes();

        assertEquals(2, prototypes.length);
        assertEquals("calcTotal", prototypes[0].getName());
        assertEquals(9, prototypes[0].getStartLine());
        assertEquals(1, prototypes[0].getParameters().length);
        assertEquals("qty", prototypes[0].getParameter("qty").getName());
        assertEquals("logIt", prototypes[1].getName());
        assertEquals(11, prototypes[1].getStartLine());
        assertEquals(1, prototypes[1].getParameters().length);
        assertEquals("msg", prototypes[1].getParameters()[0].getName());

        // A named-constant D line (C) also ends the parameter list, so MAXQTY is not counted as a
        // parameter.
        AST previous = ASTBuilder.buildAST(String.join("\n",
                "     D logIt           PR",
                "     D  msg                          50A   CONST",
                "     D MAXQTY          C                   100"));
        assertEquals(1, previous.getPrototypes()[0].getParameters().length);
        previous = ASTBuilder.buildAST(String.join("\n",
                "     D logIt           PR",
                "     D  msg                          50A   CONST"));
        // A separate build that starts with a bare parameter line must not add "level" to the
        // prototype of the earlier AST, so no parameter state carries over between builds.
        ASTBuilder.buildAST("     D  level                        10I 0 CONST");
        assertEquals(1, previous.getPrototypes()[0].getParameters().length);
    }

    @Test
    public void proceduresSpanFromTheirBeginToTheirEnd() {
        AST ast = ASTBuilder.buildAST(SOURCE);

        assertEquals(2, ast.getProcedures().length);
        Procedure calcTotal = ast.getProcedure("calcTotal");
        assertTrue(calcTotal.isExported());
        // The span runs from the P...B line (13) to the P...E line (19). EXPORT on the begin line
        // sets isExported.
        assertEquals(13, calcTotal.getStartLine());
        assertEquals(19, calcTotal.getEndLine());
        assertEquals("15P2", calcTotal.getReturnValue().toString());
        Procedure logIt = ast.getProcedure("logIt");
        assertFalse(logIt.isExported());
        assertEquals(20, logIt.getStartLine());
        assertEquals(26, logIt.getEndLine());

        // Removal by name clears both the name lookup and the array, and the remaining procedures
        // keep their order.
        ast.removeProcedure("calcTotal");
        assertNull(ast.getProcedure("calcTotal"));
        assertArrayEquals(new Procedure[] { logIt }, ast.getProcedures());
    }

    @Test
    public void subroutinesInFixedAndFreeForm() {
        List<Subroutine> subroutines = ASTBuilder.buildAST(SOURCE).getSubroutines();

        assertEquals(2, subroutines.size());
        assertEquals("CHECKQTY", subroutines.get(0).getName());
        assertEquals(17, subroutines.get(0).getStartLine());
        assertEquals("writeLog", subroutines.get(1).getName());
        assertEquals(22, subroutines.get(1).getStartLine());
    }
}
