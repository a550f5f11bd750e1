package synetia.ast.rpg;

/**
 * The return value of a procedure: the length and type of its procedure
 * interface, e.g. "15P2".
 */
public class ReturnValue
{
	private String value;

	public ReturnValue(String value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		return value;
	}
}
