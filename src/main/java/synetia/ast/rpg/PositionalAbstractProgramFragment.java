package synetia.ast.rpg;

public abstract class PositionalAbstractProgramFragment extends
		ParameterizableAbstractProgramFragment
{
	private int startLine = -1;

	public PositionalAbstractProgramFragment()
	{
	}

	/**
	 * @return the startLine of the current program fragment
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
