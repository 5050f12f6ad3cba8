// Stand-in for RealmConfiguration of Realm (io.realm): names the file a RealmStore keeps its data
// in, and whether a file of an older format may be deleted instead of migrated.
package unnamed;

public class RealmStoreConfig {

    final String name;
    final boolean deleteIfMigrationNeeded;

    private RealmStoreConfig(Builder builder) {
        this.name = builder.name;
        this.deleteIfMigrationNeeded = builder.deleteIfMigrationNeeded;
    }

    public static class Builder {

        private String name = "default.realm";
        private boolean deleteIfMigrationNeeded;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder deleteIfMigrationNeeded() {
            this.deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmStoreConfig build() {
            return new RealmStoreConfig(this);
        }
    }
}
