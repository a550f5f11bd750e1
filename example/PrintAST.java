/*
 * Reads the RPG source file whose path is the first argument, builds an AST from its text, and
 * prints one line for each control keyword, file, include, task, prototype, procedure, subroutine
 * and ILEDocs comment, in that order of groups. If the builder returns null, the run ends with
 * exit status 1 before any loop starts.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import synetia.ast.rpg.AST;
import synetia.ast.rpg.ASTBuilder;
import synetia.ast.rpg.File;
import synetia.ast.rpg.Parameter;
import synetia.ast.rpg.Procedure;
import synetia.ast.rpg.Prototype;
import synetia.ast.rpg.Subroutine;
import synetia.ast.rpg.Task;
import synetia.ast.rpg.iledocs.ILEDocs;
import synetia.ast.rpg.token.Include;
import synetia.ast.rpg.token.control.Keyword;
import synetia.ast.rpg.tokenizer.Token;

/**
 * Prints what the AST holds for the RPG source file named on the command line.
 */
public class PrintAST {
    public static void main(String[] args) throws Exception {
        // Files.readString decodes the file as UTF-8 and throws on malformed input, and main lets
        // that exception propagate.
        AST ast = ASTBuilder.buildAST(Files.readString(Path.of(args[0])));
        if (ast == null) {
            System.err.println("The AST could not be built.");
            System.exit(1);
        }

        for (Keyword keyword : ast.getControlKeywords()) {
            StringBuilder parameters = new StringBuilder();
            for (Token parameter : keyword.getParameters()) {
                parameters.append(" ").append(parameter.getData());
            }
            // Each parameter token's text is added after a blank, so DFTACTGRP(*CALLER) prints its
            // type, then " *CALLER", then " not ok".
            System.out.println("control keyword " + keyword.getType() + parameters + (keyword.isOk() ? " ok" : " not ok"));
        }
        for (File file : ast.getFiles()) {
            System.out.println("file " + file.getName() + " at line " + file.getStartLine());
        }
        for (Include include : ast.getIncludes()) {
            System.out.println("include " + include.getIncludedFile() + " at line " + include.getLineNumber());
        }
        for (Task task : ast.getTasks()) {
            System.out.println("task " + task + " at line " + task.getLineNumber());
        }
        for (Prototype prototype : ast.getPrototypes()) {
            StringBuilder parameters = new StringBuilder();
            for (Parameter parameter : prototype.getParameters()) {
                parameters.append(" ").append(parameter.getName());
            }
            System.out.println("prototype " + prototype.getName() + " at line " + prototype.getStartLine() + ", parameters:" + parameters);
        }
        for (Procedure procedure : ast.getProcedures()) {
            // getReturnValue is null for a procedure without a returning interface, and string
            // concatenation then prints returns "null"; otherwise ReturnValue.toString gives text
            // like "15P2".
            System.out.println("procedure " + procedure.getName() + (procedure.isExported() ? " EXPORT" : "")
                    + " at lines " + procedure.getStartLine() + " to " + procedure.getEndLine()
                    + ", returns \"" + procedure.getReturnValue() + "\"");
        }
        for (Subroutine subroutine : ast.getSubroutines()) {
            System.out.println("subroutine " + subroutine.getName() + " at line " + subroutine.getStartLine());
        }
        for (ILEDocs doc : ast.getDocumentation()) {
            Object documented = doc.getDocumentedObject();
            // Procedures and prototypes print with their names. A null documented object prints
            // "nothing", and any other object is taken to be the program.
            String name = documented instanceof Procedure ? "procedure " + ((Procedure) documented).getName()
                    : documented instanceof Prototype ? "prototype " + ((Prototype) documented).getName()
                    : documented == null ? "nothing" : "the program";
            System.out.println("ILEDocs at line " + doc.getStartLine() + " \"" + doc.getBriefDescription() + "\" documents " + name);
        }
    }
}
