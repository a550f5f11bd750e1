/*
 * Stores a fragment's parameters in a sorted map keyed by position, so getParameters returns them
 * in the order they were added.
 */
package synetia.ast.rpg;

import java.util.SortedMap;
import java.util.TreeMap;

public abstract class ParameterizableAbstractProgramFragment extends
		DocumentationSupport
{
	private SortedMap<Integer, Parameter> parameters = new TreeMap<Integer, Parameter>();

	public ParameterizableAbstractProgramFragment()
	{
	}

	public void addParameter(Parameter parameter)
	{
		// Keys run 1, 2, 3 as size()+1; getParameter scans every entry without stopping, so with
		// duplicate names the last one added is returned.
		parameters.put(parameters.size() + 1, parameter);
	}

	public Parameter getParameter(String name)
	{
		Parameter returnValue = null;

		for (Parameter parameter : parameters.values())
		{
			if (parameter.getName().equals(name))
			{
				returnValue = parameter;
			}
		}

		return returnValue;
	}

	public Parameter[] getParameters()
	{
		return parameters.values().toArray(
				new Parameter[parameters.values().size()]);
	}
}
