package synetia.ast.rpg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import synetia.ast.rpg.iledocs.ILEDocs;
import synetia.ast.rpg.token.Include;
import synetia.ast.rpg.token.control.Keyword;
import synetia.ast.rpg.tokenizer.Line;
import synetia.ast.rpg.tokenizer.LineType;
import synetia.ast.rpg.tokenizer.Token;

/**
 * The abstract syntax tree of a RPG program.
 * This class stores a list of tokens and program items.
 */
public class AST {
    private HashMap<String, Object> properties = new HashMap<String, Object>();
    private ArrayList<IEventListener> listeners = new ArrayList<IEventListener>();
    private Program program;
    private ArrayList<Token> tokenlist = new ArrayList<Token>();
    private ArrayList<Keyword> controlKeywords = new ArrayList<Keyword>();
    private ArrayList<Procedure> procedures = new ArrayList<Procedure>();
    private ArrayList<Task> tasks = new ArrayList<Task>();
    private HashMap<Integer, Line> lines = new HashMap<Integer, Line>();
    private ArrayList<Include> includes = new ArrayList<Include>();
    private ArrayList<ILEDocs> iledocsComments = new ArrayList<ILEDocs>();
    private List<PositionalAbstractProgramFragment> documentableFragments = new ArrayList<PositionalAbstractProgramFragment>();
    private ArrayList<Prototype> prototypes = new ArrayList<Prototype>();
    private List<Subroutine> subroutines = new ArrayList<Subroutine>();
    private List<File> files = new ArrayList<File>();

    /**
     * Clear the tokens, lines and program items stored in the AST.
     */
    public void clear() {
        tokenlist.clear();
        controlKeywords.clear();
        procedures.clear();
        lines.clear();
        tasks.clear();
        includes.clear();
        iledocsComments.clear();
        prototypes.clear();
        subroutines.clear();
        files.clear();
        documentableFragments.clear();
        program = null;
    }

    /**
     * Add a token to the AST.
     *
     * @param token a token from the tokenizer or lexer.
     */
    public void addToken(Token token) {
        tokenlist.add(token);
        if (!lines.containsKey(token.getLineNumber())) {
            lines.put(token.getLineNumber(), token.getLine());
        }
    }

    /**
     * Add a list of tokens. The list will not be copied!
     *
     * @param tokens the list of tokens.
     */
    public void addTokens(Token[] tokens) {
        for (Token token : tokens) {
            addToken(token);
        }
    }
    
    /**
     * Add a list of tokens. The list will not be copied!
     *
     * @param tokens the list of tokens.
     */
    public void addTokens(Collection<Token> tokens) {
        for (Token token : tokens) {
            addToken(token);
        }
    }

    /**
     * Remove a token.
     *
     * @param token the token to remove.
     */
    public void removeToken(Token token) {
        tokenlist.remove(token);
        token.getLine().removeToken(token);
        if (token.getLine().count() == 0) {
            lines.remove(token.getLineNumber());
        }
    }

    /**
     * Get the number of tokens in the token list.
     *
     * @return number of tokens in the token list.
     */
    public int getTokenCount() {
        return tokenlist.size();
    }

    /**
     * Get the token list iterator.
     *
     * @return get the token list iterator.
     */
    public Iterator<Token> getTokenListIterator() {
        return tokenlist.iterator();
    }

    /**
     * Add a control keyword to the AST.
     *
     * @param keyword the control keyword to add
     */
    public void addControlKeyword(Keyword keyword) {
        controlKeywords.add(keyword);
    }

    /**
     * Get all stored control keywords.
     *
     * @return all stored control keywords.
     */
    public Keyword[] getControlKeywords() {
        return controlKeywords.toArray(new Keyword[controlKeywords.size()]);
    }

    /**
     * Check if a control keyword is set in the control keyword list.
     *
     * @param keyword the keyword to check.
     * @return true if the keyword is set.
     */
    public boolean containsControlKeyword(Keyword.Keywords keyword) {
        for (Keyword k : controlKeywords) {
            if (k.getType().equals(keyword)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get a control keyword.
     *
     * @param keyword the keyword that shall be returned.
     *
     * @return all matching keywords, an empty array if none exist.
     */
    public Keyword[] getControlKeyword(Keyword.Keywords keyword) {
        ArrayList<Keyword> matchingKeywords = new ArrayList<Keyword>();

        for (Keyword k : controlKeywords) {
            if (k.getType().equals(keyword)) {
                matchingKeywords.add(k);
            }
        }

        return matchingKeywords.toArray(new Keyword[matchingKeywords.size()]);
    }

    /**
     * Check if a specific line is written in free format.
     *
     * @param line line number
     * @return is free format
     */
    public boolean isFreeFormLine(int line) {
        LineType lineType = null;

        for (int i = line; i >= 0; i--) {
            if (lines.containsKey(i)) {
                lineType = lines.get(i).getLineType();

                if (lineType.equals(LineType.FreeForm)) {
                    return true;
                } else if (lineType.equals(LineType.FreeFormEnd)) {
                    return false;
                } else if (lineType.equals(LineType.FreeFormStart)) {
                    if (i == line) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Get the LineType of the given line.
     *
     * @param lineNumber the line number
     * @return the LineType of the line
     */
    public LineType getLineType(int lineNumber) {
        LineType type = LineType.Empty;
        Line line = lines.get(lineNumber);

        if (line != null) {
            type = line.getLineType();
        } else {
            if (isFreeFormLine(lineNumber)) {
                type = LineType.FreeForm;
            }
        }

        return type;
    }

    /**
     * Get the number of lines found in this file.
     *
     * @return the number of lines found in this file.
     */
    public int getNumberOfLines() {
        return lines.size();
    }

    /**
     * Add a new procedure.
     *
     * @param procedure the procedure to add.
     */
    public void addProcedure(Procedure procedure) {
        procedures.add(procedure);
        documentableFragments.add(procedure);
    }

    /**
     * Remove a procedure.
     *
     * @param procedure the procedure to remove.
     */
    public void removeProcedure(Procedure procedure) {
        procedures.remove(procedure);
        documentableFragments.remove(procedure);
    }

    /**
     * Remove a procedure.
     *
     * @param name the name of the procedure.
     */
    public void removeProcedure(String name) {
        for (Procedure procedure : procedures) {
            if (procedure.getName().equals(name)) {
                procedures.remove(procedure);
                documentableFragments.remove(procedure);
                break;
            }
        }
    }

    /**
     * Get all procedures that are defined in the file.
     *
     * @return all procedures.
     */
    public Procedure[] getProcedures() {
        return procedures.toArray(new Procedure[procedures.size()]);
    }
    
    /**
     * Get all files.
     *
     * @return all files.
     */
    public List<File> getFiles() {
        return Collections.unmodifiableList(files);
    }

    /**
     * Get a procedure by its name. This function is case sensitive!
     *
     * @param name the name of the procedure.
     *
     * @return the procedure or null if it does not exist.
     */
    public Procedure getProcedure(String name) {
        for (Procedure procedure : procedures) {
            if (procedure.getName().equals(name)) {
                return procedure;
            }
        }

        return null;
    }


    /**
     * Add an iledocs comment.
     *
     * @param comment the ILEDOCs comment.
     */
    public void addDocumentation(ILEDocs comment) {
        iledocsComments.add(comment);
    }


    /**
     * Add a new task.
     *
     * @param task the task to add.
     */
    public void addTask(Task task) {
        tasks.add(task);
    }

    /**
     * Remove a task.
     *
     * @param task the task that shall be removed.
     */
    public void removeTask(Task task) {
        tasks.remove(task);
    }

    /**
     * Get all tasks.
     *
     * @return all tasks.
     */
    public Task[] getTasks() {
        return tasks.toArray(new Task[tasks.size()]);
    }


    /**
     * Add a new include.
     *
     * @param include the include to add.
     */
    public void addInclude(Include include) {
        includes.add(include);
    }

    /**
     * Remove an include.
     *
     * @param include the include to remove.
     */
    public void removeInclude(Include include) {
        includes.remove(include);
    }

    /**
     * Get all includes.
     *
     * @return all includes.
     */
    public Include[] getIncludes() {
        return includes.toArray(new Include[includes.size()]);
    }

    /**
     * Add a procedure prototype.
     *
     * @param prototype the prototype to add.
     */
    public void addPrototype(Prototype prototype) {
        prototypes.add(prototype);
        documentableFragments.add(prototype);
    }

    /**
     * Get all procedure prototypes.
     *
     * @return all procedure prototypes.
     */
    public Prototype[] getPrototypes() {
        return prototypes.toArray(new Prototype[prototypes.size()]);
    }

    /**
     * Get all ILEDocs comments for the source code.
     *
     * @return the ILEDocs comments.
     */
    public ILEDocs[] getDocumentation() {
        return iledocsComments.toArray(new ILEDocs[iledocsComments.size()]);
    }

    /**
     * Set the RPG program
     * @param program the RPG program
     */
    public void setProgram(Program program) {
        this.program = program;
        documentableFragments.add(program);
    }

    /**
     * Get the RPG program.
     *
     * @return the RPG program.
     */
    public Program getProgram() {
        return program;
    }

    public PositionalAbstractProgramFragment[] getDocumentableFragments() {
        return documentableFragments.toArray(new PositionalAbstractProgramFragment[documentableFragments.size()]);
    }

    public void buildFinished() {
        sendModificationEvent();
    }

    public void addListener(IEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IEventListener listener) {
        listeners.remove(listener);
    }

    public void addSubroutine(Subroutine subroutine) {
        subroutines.add(subroutine);
    }
    
    public void addFile(File file) {
        files.add(file);
    }

    public List<Subroutine> getSubroutines() {
        return subroutines;
    }

    private void sendModificationEvent() {
        ASTEvent event = new ASTEvent(ASTEvent.EventType.BUILD_FINISHED);

        for (IEventListener listener : listeners) {
            listener.astChanged(event);
        }
    }

    public void addProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public String[] getPropertyKeys() {
        return properties.keySet().toArray(new String[properties.keySet().size()]);
    }

    public Line getLineAt(int lineNumber) {
        return lines.get(lineNumber);
    }

}
