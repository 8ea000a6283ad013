package serializer;

/**
 * Writes the risk gateway's request bodies as JSON; named by RiskGodApi's Serialization.
 */
public class RiskGodSerializer {
}
