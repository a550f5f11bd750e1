package synetia.ast.rpg;

import synetia.ast.rpg.iledocs.ILEDocs;

public class DocumentationSupport
{
	private ILEDocs iledocs = null;

	public DocumentationSupport()
	{
	}

	/**
	 * @return true if documentation exists
	 */
	public boolean isDocumented()
	{
		if (iledocs != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setDocumentation(ILEDocs iledocs)
	{
		this.iledocs = iledocs;
	}

	/**
	 * Will return NULL if no documentation is available !
	 */
	public ILEDocs getDocumentation()
	{
		return iledocs;
	}
}
