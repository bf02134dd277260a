/*
 * A CORBA user exception whose message is the helper's repository id, optionally followed by a
 * reason.
 */
package Programare;

public final class OrarNespecificat
    extends org.omg.CORBA.UserException
{

    // constructori
    public OrarNespecificat()
    {
        super(OrarNespecificatHelper.id());
    }

    public OrarNespecificat(String $reason)
    {
        super(OrarNespecificatHelper.id() + "  " + $reason);
    }
}
