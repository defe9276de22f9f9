package app.di;

/**
 * Service-level component base; it declares no members of its own.
 */
public abstract class ServiceComponentBase implements qe.b_2.b_3, se.a_2 {
}
