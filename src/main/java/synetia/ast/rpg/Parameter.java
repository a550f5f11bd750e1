package synetia.ast.rpg;

/**
 * A parameter of a prototype.
 */
public class Parameter
{
	private String name;

	public Parameter(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
