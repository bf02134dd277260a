/*
 * Server-side dispatcher for the ServiciuProgramare CORBA interface: the ORB hands _invoke an
 * operation name and request stream, a static table maps the name to a case number, and the switch
 * reads arguments, calls the abstract operation a subclass implements, then writes either a normal
 * reply or an OrarNespecificat exception reply. _all_interfaces reports the single repository id,
 * and both _this variants narrow this servant's object reference to ServiciuProgramare. Subclasses
 * supply the five operations from ServiciuProgramareOperations and nothing else.
 */
package Programare;

public abstract class ServiciuProgramarePOA
    extends org.omg.PortableServer.Servant
    implements ServiciuProgramareOperations, org.omg.CORBA.portable.InvokeHandler
{

    // definirea metodelor din IDL-ul interfetei
    private static java.util.Hashtable methods = new java.util.Hashtable();

    /**
     * Filled once at class load and shared by all servants; keys must equal the operation names
     * clients send, exactly and case-sensitively, and each number must match a switch case below.
     */
    static
    {
        methods.put("obtineOrar", new java.lang.Integer(0));
        methods.put("obtineIntervaleOcupate", new java.lang.Integer(1));
        methods.put("obtineIntervaleLibere", new java.lang.Integer(2));
        methods.put("ocupaInterval", new java.lang.Integer(3));
        methods.put("elibereazaInterval", new java.lang.Integer(4));
    }
    // definirea ID-ului interfetei
    private static String[] ids =
    {
        "IDL:Programare/ServiciuProgramare:1.0"
    };

    /**
     * Returns the stream holding the reply for the ORB to send; an unknown name throws
     * BAD_OPERATION before anything is read from in.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler responseHandler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer methodId = (java.lang.Integer)methods.get(method);
        if (methodId == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        switch (methodId.intValue())
        {
            //obtineOrar
            case 0:
            {
                // The reply stream is created only after the call returns, so an OrarNespecificat
                // thrown by the implementation yields an exception reply instead; any other
                // exception is not caught here and reaches the ORB.
                try
                {
                    // apelul metodei
                    Interval[] result = null;
                    result = obtineOrar();
                    // scrierea rezultatelor
                    out = responseHandler.createReply();
                    // The array is written as one sequence through IntervaleHelper, so a client
                    // must read it back with the same helper.
                    IntervaleHelper.write(out, result);
                }
                catch (OrarNespecificat ex)
                {
                    out = responseHandler.createExceptionReply();
                    OrarNespecificatHelper.write(out, ex);
                }
                break;
            }

            //obtineIntervaleOcupate
            case 1:
            {
                try
                {
                    // apelul metodei
                    Interval[] result = null;
                    result = obtineIntervaleOcupate();
                    // scrierea rezultatelor
                    out = responseHandler.createReply();
                    IntervaleHelper.write(out, result);
                }
                catch (OrarNespecificat ex)
                {
                    out = responseHandler.createExceptionReply();
                    OrarNespecificatHelper.write(out, ex);
                }
                break;
            }

            //obtineIntervaleLibere
            case 2:
            {
                try
                {
                    // apelul metodei
                    Interval[] result = null;
                    result = obtineIntervaleLibere();
                    // scrierea rezultatelor
                    out = responseHandler.createReply();
                    IntervaleHelper.write(out, result);
                }
                catch (OrarNespecificat ex)
                {
                    out = responseHandler.createExceptionReply();
                    OrarNespecificatHelper.write(out, ex);
                }
                break;
            }

            //ocupaInterval
            case 3:
            {
                // Arguments are read in the order the client wrote them: a CORBA long, which maps
                // to a 32-bit Java int, then an Interval; swapping the reads would misparse the
                // request.
                try
                {
                    // citirea parametrilor
                    int identificator = in.read_long();
                    Interval interval = IntervalHelper.read(in);
                    // apelul metodei
                    boolean result = false;
                    result = ocupaInterval(identificator, interval);
                    // scrierea rezultatelor
                    out = responseHandler.createReply();
                    out.write_boolean(result);
                }
                catch (OrarNespecificat ex)
                {
                    out = responseHandler.createExceptionReply();
                    OrarNespecificatHelper.write(out, ex);
                }
                break;
            }

            //elibereazaInterval
            case 4:
            {
                // Reads the same arguments in the same order as ocupaInterval; only the called
                // operation differs.
                try
                {
                    // citirea parametrilor
                    int identificator = in.read_long();
                    Interval interval = IntervalHelper.read(in);
                    // apelul metodei
                    boolean result = false;
                    result = elibereazaInterval(identificator, interval);
                    // scrierea rezultatelor
                    out = responseHandler.createReply();
                    out.write_boolean(result);
                }
                catch (OrarNespecificat ex)
                {
                    out = responseHandler.createExceptionReply();
                    OrarNespecificatHelper.write(out, ex);
                }
                break;
            }


            // Reached only if the table holds a number with no case here, so adding an operation
            // needs both a table entry and a case.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // Every case assigns out in both the success and exception paths, so a non-null reply is
        // returned.
        return out;

    }

    // implementarea metodei _all_interfaces
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // The shared static array is cloned so a caller cannot change the id later reports return.
        return ids.clone();
    }

    public ServiciuProgramare _this()
    {
        // _this_object gets a reference for this servant from the ORB it is tied to, and narrow
        // turns it into the typed ServiciuProgramare stub.
        return ServiciuProgramareHelper.narrow(super._this_object());
    }

    public ServiciuProgramare _this(org.omg.CORBA.ORB orb)
    {
        // Same as above, but the given ORB is passed to _this_object, for a servant not yet tied
        // to one.
        return ServiciuProgramareHelper.narrow(super._this_object(orb));
    }
}
