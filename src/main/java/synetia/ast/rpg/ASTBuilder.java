package synetia.ast.rpg;

import synetia.ast.rpg.lex.Lexer;
import synetia.ast.rpg.lex.LexerPreprocessor;
import synetia.ast.rpg.syntax.Parser;
import synetia.ast.rpg.tokenizer.Token;
import synetia.ast.rpg.tokenizer.Tokenizer;

/**
 * Build a new AST.
 */
public class ASTBuilder {
    /**
     * Build the AST out of a whole compilation unit.
     *
     * @param code the code to parse
     *
     * @return the built abstract syntax tree.
     */
    public static AST buildAST(String code) {
        return buildAST(code, new AST());
    }

    /**
     * Build the AST out of a whole compilation unit.
     *
     * @param code the code to parse
     * @param ast the AST instance to use
     *
     * @return the built abstract syntax tree, or null if building failed.
     */
    public static AST buildAST(String code, AST ast) {
        try {
            ast.clear();

            Token[] tokens = Tokenizer.tokenize(code);
            ast.addTokens(tokens);

            tokens = LexerPreprocessor.preprocessTokens(tokens);
            tokens = Lexer.scan(tokens);

            Parser.parse(ast, tokens);

            return ast;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}
