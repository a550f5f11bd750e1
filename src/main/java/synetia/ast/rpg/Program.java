/*
 * A positional fragment whose start line is set to zero and whose text is its ID constant.
 */
package synetia.ast.rpg;

public class Program extends PositionalAbstractProgramFragment
{
	public static final String ID = "de.rpgng.iledocs.program.main";

	public Program()
	{
		this.setStartLine(0);
	}

	@Override
	public String toString()
	{
		return ID;
	}
}
