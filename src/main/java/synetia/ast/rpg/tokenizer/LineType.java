package synetia.ast.rpg.tokenizer;

public enum LineType {
	Header,					// H
	File,					// F
	Declaration,			// D
	Calculation,			// C
	FreeFormStart,			// /FREE
	FreeForm,				// /FREE ... /END-FREE
	FreeFormEnd,			// /END-FREE
	Input,					// I
	Output,					// O
	Comment,				// * or //
	IledocsStart,			// /**
	Iledocs,				// *
	IledocsEnd,				// */
	CompilerDirective,		// /
	Copy,					// /COPY
	Include,				// /INCLUDE
	CTDATA,
	Procedure,				// P
	Empty;					// ANY LINE (NOT FREE FORM!)
}
