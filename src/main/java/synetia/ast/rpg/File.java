/*
 * Plain holder for a declared file's name and start line, which stay null and -1 until their
 * setters run.
 */
package synetia.ast.rpg;

/**
 * A file declared in a file specification.
 */
public class File
{
	private String name = null;
	private int startLine = -1;

	public File()
	{
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getStartLine()
	{
		return startLine;
	}

	public void setStartLine(int startLine)
	{
		this.startLine = startLine;
	}
}
