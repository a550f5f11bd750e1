/*
 * Abstract tree node bound at construction to its AST; the Properties table is static, so every
 * node shares it.
 */
package synetia.ast.rpg;

import java.util.Properties;

public abstract class Node
{
	final AST ast;
	private Node parent = null;
	private static final Properties properties = new Properties();
	private int line = -1;
	private int startPosition = -1;
	private int length = 0;

	/**
	 * The constructor of the Node class.
	 */
	public Node(AST ast)
	{
		this.ast = ast;
	}
}
