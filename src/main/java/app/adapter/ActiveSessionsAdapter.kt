package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entity.GameEntity
import app.game.db.CentralSessionEntity
import app.util.ImageLoader
import com.zenrarix.android.R
import com.zenrarix.android.ui.virtualgamepad.ILaunchMobileGamepad
import config.CoverDefaults

/**
 * The user's running sessions, each with its game's cover and title (empty when the game is not in
 * the catalogue); a tap joins the session as a gamepad through the listener.
 */
class ActiveSessionsAdapter(private val listener: ILaunchMobileGamepad) :
    RecyclerView.Adapter<ActiveSessionsAdapter.SessionViewHolder>() {

    private var sessions: List<Pair<GameEntity?, CentralSessionEntity>> = emptyList()

    fun setSessions(sessions: List<Pair<GameEntity?, CentralSessionEntity>>) {
        this.sessions = sessions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sessions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SessionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.active_session_item, parent, false)
    )

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val (game, session) = sessions[position]
        holder.title.text = game?.title.orEmpty()
        ImageLoader.loadImage(holder.itemView.context, holder.cover, CoverDefaults.baseUrl(), session.gid,
            "boxshot.webp", "boxshot.jpg")
        // the control channel port is the one MobileGamepad reads as STATISTICSPORT
        holder.itemView.setOnClickListener {
            listener.launch(session.agentIpPub, session.controlChannelPort, session.gamepadPort)
        }
    }

    class SessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.asi_iv_cover)
        val title: TextView = view.findViewById(R.id.asi_tv_title)
    }
}
