/*
 * Holds a subroutine's name, fixed at construction, and a start line that stays -1 until
 * setStartLine is called.
 */
package synetia.ast.rpg;

public class Subroutine
{
	private String name;
	private int startLine = -1;

	public Subroutine(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * @return the line of the BEGSR operation
	 */
	public int getStartLine()
	{
		return startLine;
	}

	public void setStartLine(int startLine)
	{
		this.startLine = startLine;
	}
}
