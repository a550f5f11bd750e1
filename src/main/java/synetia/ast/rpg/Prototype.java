/*
 * Names a prototype; the name is set once, at construction.
 */
package synetia.ast.rpg;

public class Prototype extends PositionalAbstractProgramFragment
{
	private String name;

	public Prototype(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
