/*
 * Holds one task marker, made of a keyword, a description and a line number, with the AST passed
 * to every constructor.
 */
package synetia.ast.rpg;

import java.util.ArrayList;
import java.util.Arrays;

public class Task
{
	/**
	 * Task does not consult this list when a keyword is set, and the list itself can be changed by
	 * any caller.
	 */
	public static final ArrayList<String> KEYWORDS = new ArrayList<String>(
			Arrays.asList(new String[] { "TODO", "FIX", "FIXME", "REVIEW" }));

	private AST ast;
	private String taskDescription = "";
	private String keyword = "TODO";
	/**
	 * The value -1 marks a task whose line has not been set yet.
	 */
	private int lineNumber = -1;

	public Task(AST ast)
	{
		this.ast = ast;
	}

	public Task(AST ast, String description)
	{
		this(ast);
		taskDescription = description;
	}

	public Task(AST ast, String description, String keyword)
	{
		this(ast);
		taskDescription = description;
		this.keyword = keyword;
	}

	public String getTaskDescription()
	{
		return taskDescription;
	}

	public void setTaskDescription(String taskDescription)
	{
		this.taskDescription = taskDescription;
	}

	public String getKeyword()
	{
		return keyword;
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public int getLineNumber()
	{
		return lineNumber;
	}

	public void setLineNumber(int lineNumber)
	{
		this.lineNumber = lineNumber;
	}

	@Override
	public String toString()
	{
		// A null keyword leaves only the description; otherwise keyword FIX and description "loop"
		// give "FIX loop".
		if (keyword != null)
		{
			return keyword + " " + taskDescription;
		}
		else
		{
			return taskDescription;
		}
	}
}
