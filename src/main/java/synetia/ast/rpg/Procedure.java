package synetia.ast.rpg;

public class Procedure extends PositionalAbstractProgramFragment
{
	private String name = null;
	private boolean exported = false;
	private int endLine = -1;
	private ReturnValue returnValue = null;

	public Procedure()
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

	/**
	 * @return true if the procedure has the EXPORT keyword
	 */
	public boolean isExported()
	{
		return exported;
	}

	public void setExported(boolean exported)
	{
		this.exported = exported;
	}

	/**
	 * @return the line of the procedure's end (P-spec E)
	 */
	public int getEndLine()
	{
		return endLine;
	}

	public void setEndLine(int endLine)
	{
		this.endLine = endLine;
	}

	/**
	 * Will return NULL if no procedure interface has set a return value !
	 */
	public ReturnValue getReturnValue()
	{
		return returnValue;
	}

	public void setReturnValue(ReturnValue returnValue)
	{
		this.returnValue = returnValue;
	}
}
