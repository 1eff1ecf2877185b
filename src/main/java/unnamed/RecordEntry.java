package unnamed;

public final class RecordEntry {
}
