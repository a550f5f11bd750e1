package synetia.ast.rpg;

import java.math.BigDecimal;

/**
 * Helper class for the AST which can not be placed in other more specific
 * classes.
 */
public class Helper
{
	/**
	 * Return true if the given String is a number, otherwise false.
	 */
	public static boolean isNumber(String strNumber)
	{
		try
		{
			Integer.parseInt(strNumber);
			return true;
		}
		catch (NumberFormatException e)
		{
			try
			{
				Long.parseLong(strNumber);
				return true;
			}
			catch (NumberFormatException e1)
			{
				try
				{
					Float.parseFloat(strNumber);
					return true;
				}
				catch (NumberFormatException e2)
				{
					try
					{
						Double.parseDouble(strNumber);
						return true;
					}
					catch (NumberFormatException e3)
					{
						try
						{
							new BigDecimal(strNumber);
							return true;
						}
						catch (NumberFormatException e4)
						{

							return false;
						}

					}
				}
			}
		}

	}
}
