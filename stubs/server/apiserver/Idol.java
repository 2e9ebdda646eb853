// Stand-in for the app's backend server: an idol (star), the one row class of the "idols" table
// that every area reads.
package apiserver;

class Idol {
    int idol_id;
    String ido_name;
    String ido_head_img;
    int fans_count;
    String alias_name;
    String birthday;
    String debutdate;
}
